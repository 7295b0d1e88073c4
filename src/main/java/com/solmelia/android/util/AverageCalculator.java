package com.solmelia.android.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>AverageCalculator</code> provides a way to calculate the average
 * of a set of numbers while taking into account invalid data or data around a
 * notable event that you may want to throw away.  For example, when calculating
 * the average watts during a workout in which the user requests
 * a set, you would want the data around that event to be thrown out so that the
 * average watts is not effected by that.
 */
public class AverageCalculator {
   /**
    * Only values is guarded by a lock. The counters and paused flag are not.
    */
   private final List<Double> values;
   private int samplesToSkip;
   private int currentSample;
   private boolean paused;

   public AverageCalculator() {
       values = new ArrayList<Double>();
       samplesToSkip = 0;
       currentSample = 0;
       paused = false;
   }

   /**
    * While paused, the value is dropped before the counter advances, so paused samples do not
    * shift the skip pattern.
    */
   public void addValue(Double val) {
       if (paused) {
           return;
       }

       // With samplesToSkip = 2, samples 1 and 2 are dropped and the third is kept, so one in
       // three is kept. With 0, every value is kept.
       if (this.currentSample >= this.samplesToSkip) {
           synchronized (this.values) {
               this.values.add(val);
           }
       }

       this.currentSample += 1;

       if (this.currentSample > this.samplesToSkip) {
           this.currentSample = 0;
       }
   }

   /**
    * Calculate the average based on the given values that have not been thrown
    * out.
    *
    * @return The average of the data provided
    */
   public double calculateAverage() {
       synchronized (this.values) {
           // With no values, the average is 0.0 rather than NaN.
           if (this.values.size() <= 0) {
               return 0.0;
           }

           double result = 0;

           for (double val : this.values) {
               result += val;
           }

           return result / (double)this.values.size();
       }
   }

   public double addValueAndCalculateAverage(double val) {
       this.addValue(val);
       return this.calculateAverage();
   }

   /**
    * Set the number of valid samples in relation to the total samples provided
    * <code>addValue</code>.
    *
    * @param sampleRate The sample rate that should be used to calculate the value
    */
   public void setSampleRate(double sampleRate) {
       // A rate of 0.25 gives (int)4 - 1 = 3, keeping one sample in four. A rate of 0.3 truncates
       // to 3 - 1 = 2, keeping one in three. Rates of 1 or more keep every sample.
       this.samplesToSkip = (int)(1.0 / sampleRate) - 1;
   }

   /**
    * Set paused will cause the average calculator to ignore all of the values
    * passed in to addValue.  This is useful when you've encountered a notable
    * event in your data and don't want that data included in your average calculation.
    *
    * @param paused Should the calculator keep track of values passed into <code>addValue</code>.
    */
   public void setPaused(boolean paused) {
       this.paused = paused;
   }

}
