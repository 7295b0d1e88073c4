/*
 * Splits a workout into consecutive intervals and keeps running per-interval averages of watts,
 * rpm, speed and heart rate. startInterval closes the running Interval by stamping its end point
 * and the current averages, pushes it onto a stack and opens the next one at that same point.
 * updateAverages is called with each sample between those calls. getIntervals lists closed
 * intervals oldest first and getIntervalHeader lists them newest first; the running interval
 * appears in neither.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Stack;

/**
 * This object keeps track of the intervals' main metrics,
 * averaging them and counting the intervals.
 */
public class Intervals implements Parcelable {
    
    /**
     * Numbers the next interval's name. Starting at 1 makes the first one "Interval 1", and
     * startInterval post-increments it.
     */
    private int intervalCount = 1;
    private Stack<Interval> intervals = new Stack<Interval>();
    private long start;

    private double wattsTotal;
    private double wattsAvg;
    private double rpmTotal;
    private double rpmAvg;
    private double speedTotal;
    private double speedAvg;
    private double heartTotal;
    private double heartAvg;
    private int runningSeconds;

    /**
     * Null until the first startInterval call. timeDifference and updateAverages read its start
     * seconds, so they must not be called before then.
     */
    private Interval currentInterval;

    // Constructors
    public Intervals() {

    }

    public Intervals(long start) {
        this.start = start;
    }
    
    public Intervals(Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<Intervals> CREATOR = new Parcelable.Creator<Intervals>() {

        public Intervals createFromParcel(Parcel source) {
            return new Intervals(source);
        }

        public Intervals[] newArray(int size) {
            return new Intervals[size];
        }
    };
    
    /**
     * Stack is a Vector, so index 0 is the first interval pushed and the array runs oldest to
     * newest. With no closed intervals the array is empty.
     */
    public Interval[] getIntervals() {
        Interval[] interviewsToSend = new Interval[intervals.size()];
        for (int count = 0; count < intervals.size(); count++) {
            interviewsToSend[count] = intervals.get(count);
        }
        return interviewsToSend;
    }

    /**
     * Returns the interval just closed, or null on the first call. Example: startInterval(0, 0, 0)
     * returns null and opens "Interval 1". Then startInterval(60, 0.5, 10) gives Interval 1 end
     * values 60, 0.5 and 10 plus the current averages, pushes it, returns it and opens "Interval
     * 2" starting at 60, 0.5 and 10.
     */
    public Interval startInterval(int secondsInput, double distance, int vertical) {
        Interval oldInterval = currentInterval;

        if (currentInterval != null) {
            // Update interval DURATION data.
            currentInterval.setEndSeconds(secondsInput);
            currentInterval.setEndDistance(distance);
            currentInterval.setEndVertical(vertical);

            // Update interval AVERAGE data.
            currentInterval.setAvgRpm(rpmAvg);
            // Each total and average is cleared right after being copied, so the next interval
            // accumulates from zero.
            rpmAvg = 0;
            rpmTotal = 0;

            currentInterval.setAvgSpeed(speedAvg);
            speedAvg = 0;
            speedTotal = 0;

            currentInterval.setAvgWatts(wattsAvg);
            wattsAvg = 0;
            wattsTotal = 0;

            currentInterval.setAvgHeart(heartAvg);
            heartAvg = 0;
            heartTotal = 0;

            // Push to stack.
            addInterval(currentInterval);
        }

        // Create the new interval start point.
        currentInterval = new Interval("Interval " + intervalCount++, secondsInput, distance, vertical);
        return oldInterval;
    }

    public int timeDifference(int secondsInput) {
        return secondsInput - currentInterval.getStartSeconds();
    }

    /**
     * Each metric's sample is added to its total, and the total is divided by the seconds since
     * the interval started. Example with start 0: watts 100 at time 1 gives 100 / 1 = 100; watts
     * 200 at time 2 gives 300 / 2 = 150. So with one sample per second the result is the mean of
     * the samples.
     */
    public void updateAverages(double watts, double rpm, double speed, int heartrate, int currentTime) {
        // The current delta time signifies how much time has passed in the interval.
        double currentDeltaTime = timeDifference(currentTime);

        updateWatts(watts, currentDeltaTime);
        updateRpm(rpm, currentDeltaTime);
        updateSpeed(speed, currentDeltaTime);
        updateHeart(heartrate, currentDeltaTime);
    }

    public void updateWatts(double watts, double currentDeltaTime) {
        wattsTotal += watts;

        // Average is divided over the elapsed interval time.
        wattsAvg = wattsTotal / currentDeltaTime;
    }

    public double getWattsAverage() {
        return wattsAvg;
    }

    public void updateRpm(double rpm, double currentDeltaTime) {
        rpmTotal += rpm;

        // Average is divided over the elapsed interval time.
        rpmAvg = rpmTotal / currentDeltaTime;

    }

    public double getRpmAverage() {
        return rpmAvg;
    }

    public void updateSpeed(double speed, double currentDeltaTime) {
        speedTotal += speed;

        // Average is divided over the elapsed interval time.
        speedAvg = speedTotal / currentDeltaTime;
    }

    public double getSpeedAverage() {
        return speedAvg;
    }

    public void updateHeart(int heartrate, double currentDeltaTime) {
        heartTotal += heartrate;

        // Average is divided over the elapsed interval time.
        heartAvg = heartTotal / currentDeltaTime;
    }

    public double getHeartAverage() {
        return heartAvg;
    }

    private void addInterval(Interval interval) {
        intervals.push(interval);
    }

    /**
     * Walks the stack from its top down, so tabs[0] is the newest closed interval; with three
     * intervals, count goes 2, 1, 0. Each entry is the interval's name and its formatted duration
     * joined by " - ".
     */
    public String[] getIntervalHeader() {
        String[] tabs = new String[intervals.size()];
        int count = tabs.length - 1;
        for (int tabCount = 0; tabCount < tabs.length; tabCount++, count--) {
            tabs[tabCount] = getHeader(intervals.get(count));
        }
        return tabs;
    }

    private String getHeader(Interval interval) {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(interval.getIntervalName()).append(" - ").append(interval.getIntervalDurationFormat());
        return nameBuilder.toString();
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * Start, the closed intervals, the counter, the running totals and averages and the running
     * interval are written, and readFromParcel must read them in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        // Copied into an array bottom first, so readFromParcel can push the entries back in the
        // same order and rebuild the same stack.
        Interval[] myIntervals = new Interval[intervals.size()];
        for(int i = 0; i < intervals.size(); i++) {
            myIntervals[i] = intervals.get(i);
        }
        dest.writeParcelableArray(myIntervals, 0);
        dest.writeInt(intervalCount);
        dest.writeDouble(wattsTotal);
        dest.writeDouble(wattsAvg);
        dest.writeDouble(rpmTotal);
        dest.writeDouble(rpmAvg);
        dest.writeDouble(speedTotal);
        dest.writeDouble(speedAvg);
        dest.writeDouble(heartTotal);
        dest.writeDouble(heartAvg);
        dest.writeInt(runningSeconds);
        // currentInterval may be null before the first interval starts; readParcelable then yields
        // null again.
        dest.writeParcelable(currentInterval, flags);
    }

    @SuppressWarnings("unchecked")
    public void readFromParcel(Parcel in) {
        start = in.readLong();
        // Interval's class loader lets the Parcel instantiate the stored Interval objects.
        Parcelable[] temp = in.readParcelableArray(Interval.class.getClassLoader());
        // A fresh stack replaces whatever this object held before, so reading never appends to old
        // entries.
        intervals = new Stack<Interval>();
        for (int i = 0; i < temp.length; i++) {
            intervals.push((Interval) temp[i]);
        }
        intervalCount = in.readInt();
        wattsTotal = in.readDouble();
        wattsAvg = in.readDouble();
        rpmTotal = in.readDouble();
        rpmAvg = in.readDouble();
        speedTotal = in.readDouble();
        speedAvg = in.readDouble();
        heartTotal = in.readDouble();
        heartAvg = in.readDouble();
        runningSeconds = in.readInt();
        currentInterval = in.readParcelable(Interval.class.getClassLoader());
    }
}
