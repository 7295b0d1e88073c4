/*
 * Carries a snapshot of live workout readings and moves it between Android components as a
 * Parcelable, writing ten doubles and reading them back in the same fixed order. Distance and
 * speed are stored in miles and mph. The plain getters convert them through Metrics for display,
 * while getDistance(boolean) returns the raw miles.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.util.Metrics;

public class WorkoutStatus implements Parcelable
{
	public double time;
	private double distance;
	public double speed;
	/**
	 * gear is neither set by the constructor nor parcelled, so it stays 0; getGear returns
	 * resistance instead.
	 */
	public double gear;
	public double incline;
	public double heartrate;
	public double calories;
	public double resistance;
	public double rpm;
	public double watts;
	public double elevation;
	
	public WorkoutStatus(double time, double distance, double speed, double incline, double heartrate, double calories, double resistance, double rpm, double watts, double elevation)
	{
		this.time = time;
		this.distance = distance;
		this.speed = speed;
		this.incline = incline;
		this.heartrate = heartrate;
		this.calories = calories;
		this.resistance = resistance;
		this.rpm = rpm;
		this.watts = watts;
		this.elevation = elevation;
	}
	
	public double getDistance()
	{
		return Metrics.valueFromMiles(distance);
	}
	
	// Returns the stored distance in miles, unconverted
	public double getDistance(boolean inMiles)
	{
		// The flag is ignored; true and false both return the stored miles.
		return distance;
	}

	public double getSpeed()
	{
		return Metrics.valueFromMph(speed);
	}
	
	public double getGear()
	{
		return resistance;
	}

	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeDouble(time);
		parcel.writeDouble(distance);
		parcel.writeDouble(speed);
		parcel.writeDouble(incline);
		parcel.writeDouble(heartrate);
		parcel.writeDouble(calories);
		parcel.writeDouble(resistance);
		parcel.writeDouble(rpm);
		parcel.writeDouble(watts);
		parcel.writeDouble(elevation);
	}
    
    /**
     * Reads in writeToParcel's order, so a Parcel from that method restores all ten values; gear
     * is left out of both.
     */
    public WorkoutStatus(Parcel in)
    {
    	time = in.readDouble();
    	distance = in.readDouble();
    	speed = in.readDouble();
    	incline = in.readDouble();
    	heartrate = in.readDouble();
    	calories = in.readDouble();
    	resistance = in.readDouble();
    	rpm = in.readDouble();
    	watts = in.readDouble();
    	elevation = in.readDouble();
    }

    public static final Parcelable.Creator<WorkoutStatus> CREATOR = new Parcelable.Creator<WorkoutStatus>()
    {
        public WorkoutStatus createFromParcel(Parcel in)
        {
            return new WorkoutStatus(in);
        }

        public WorkoutStatus[] newArray(int size)
        {
            return new WorkoutStatus[size];
        }
    };
}
