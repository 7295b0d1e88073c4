/*
 * Keeps rolling windows of high and low step samples and derives a cadence, an off-belt flag and a
 * 0–100 efficiency score from them. addStepData fills the windows, and all public methods share
 * one static lock. getCadence cuts both windows to 10 entries and stores a cadence score.
 * getEfficiency stores one score per call in several history lists, then stride_efficiency
 * combines them into the result. runnerOffBelt and getEfficiency read lowData at every index of
 * highData, so lowData must hold at least as many entries and neither window may be empty.
 */
package com.solmelia.android.vo;

import com.solmelia.android.LogManager;
import com.solmelia.android.interfaces.StepData;

import java.util.ArrayList;

public class CadenceEfficiencyManager {
	/**
	 * Static, so every instance of the manager takes the same monitor.
	 */
	private static final Object locker = new Object();
	/**
	 * highData gets StepHigh entries and lowData gets every other type; addStepData caps each at
	 * MAX_ELEMENTS and drops the oldest first.
	 */
	private ArrayList<StepData> highData = new ArrayList<StepData>();
	private ArrayList<StepData> lowData  = new ArrayList<StepData>();
	
	/**
	 * A mean peak difference of 30 or less scores 1 and 65 or more scores 0; for example 47.5 maps
	 * to 1 - 17.5/35 = 0.5.
	 */
	private static final double DIFF_MAX = 65;
	private static final double DIFF_MIN = 30;
	
	/**
	 * The ratio 1 - meanJump/avg is rescaled from 0.75..1.0 onto 0..1; for example 0.875 becomes
	 * 0.5.
	 */
	private static final double VARIANCE_MAX = 1.0;
	private static final double VARIANCE_MIN = 0.75;
	
	/**
	 * getCadence multiplies a tick span by 30 and divides by 1000, and 60/avgTime treats the
	 * result as seconds.
	 */
	private static final double TIME_CONVERSION_CONSTANT = 30.0;
	
	private static final int MAX_SAMPLES  = 10;
	private static final int MAX_ELEMENTS = MAX_SAMPLES * 4;
	
	private final int AVG_CONST_DENOMINATOR = 200;
	
	/**
	 * The cadence score is (cad - 160)/20, clamped to 0..1; 170 steps per minute scores 0.5.
	 */
	private static final int CADENCE_MIN   = 160;
	private static final int CADENCE_IDEAL = 180;
	
	/**
	 * weighted_value skips the first 7 entries of a history, so a history counts only once it has
	 * 8 entries, and then only its newest 3 of 10.
	 */
	private static final int STEPS_TO_IGNORE = MAX_SAMPLES - 3;

	/**
	 * Per-call scores in 0..1 that trimLists cuts to MAX_SAMPLES; the lists declared after
	 * diffLoAvg are not trimmed, so their means cover every call since construction.
	 */
	private ArrayList<Double> cadenceOver180 = new ArrayList<Double>();
	private ArrayList<Double> varianceOverAvg = new ArrayList<Double>();
	private ArrayList<Double> avgOverConst = new ArrayList<Double>();
	private ArrayList<Double> diffRatio = new ArrayList<Double>();
	private ArrayList<Double> diffHiAvg = new ArrayList<Double>();
	private ArrayList<Double> diffLoAvg = new ArrayList<Double>();
	private ArrayList<Double> avgStanDev = new ArrayList<Double>();
	private ArrayList<Double> peakDiff = new ArrayList<Double>();
	
	private ArrayList<Double> peakVarianceHi = new ArrayList<Double>();
	private ArrayList<Double> peakVarianceLo = new ArrayList<Double>();
	
	private ArrayList<Double > avgList = new ArrayList<Double>();
	
	/**
	 * Sum of the weights of the histories that counted in the last stride_efficiency;
	 * weighted_value adds to it.
	 */
	int count;

	public CadenceEfficiencyManager(){
		
	}
	
	/**
	 * Each add can drop the oldest entry once a window exceeds 40, and then repairs zero amps in
	 * that window.
	 */
	public void addStepData(StepData d) {
		synchronized(locker){
			if(d.getType() == StepData.StepType.StepHigh) {
				highData.add(d);
				while(highData.size() > MAX_ELEMENTS) {
					highData.remove(0);
				}
				fillInBlanks(highData);
			} else {
				lowData.add(d);
				while(lowData.size() > MAX_ELEMENTS) {
					lowData.remove(0);
				}
				fillInBlanks(lowData);
			}
		}
	}
	
	/**
	 * Works left to right, so a run of zeros all take the last nonzero value before them; entry 0
	 * is never changed, and the StepData objects themselves are modified.
	 */
	private void fillInBlanks(ArrayList<StepData> arrayList) {
		for(int i = 1; i < arrayList.size(); i++) {
			if(arrayList.get(i).getAmps() == 0) {
				arrayList.get(i).setAmps(arrayList.get(i-1).getAmps());
			}
		}
	}
	
	/**
	 * Averages the high-minus-low differences above 15 across the window and reports off belt when
	 * the newest difference is below a third of that mean; a mean of 90 flags a newest difference
	 * under 30.
	 */
	public boolean runnerOffBelt() {
		synchronized(locker) {
			double avg;
			double totalDifference;
			double diff;
			boolean isOffBelt;
			int h = highData.get(highData.size() - 1).getAmps();
			int l = lowData.get(lowData.size() - 1).getAmps();
			
			totalDifference = 0;
			int count = 0;
			for(int i = 0; i < highData.size(); i++) {
				h = highData.get(i).getAmps();
				l = lowData.get(i).getAmps();
				diff = h - l;
				if(diff > 15) {
					count++;
					totalDifference += diff;
				}
			}
			
			if(count > 0) {
				avg = totalDifference/count;
			} else {
				// With no difference above 15 the threshold becomes 255/3 = 85.
				avg = 255;
			}
			h = highData.get(highData.size() - 1).getAmps();
			l = lowData.get(lowData.size() - 1).getAmps();
			if(h - l< avg * (1f / 3f)) {
				isOffBelt = true;
			} else {
				isOffBelt = false;
			}
			
			return isOffBelt;
		}
	}
	
	/**
	 * Returns steps per minute from the span of high-sample timestamps, and -1 when the span is
	 * zero, in which case no score is stored.
	 */
	public int getCadence() {
		synchronized(locker) {
			// This trim to MAX_SAMPLES (10) is permanent and also shrinks both windows the other
			// methods read.
			while(highData.size() > MAX_SAMPLES) {
				highData.remove(0);
			}
			while(lowData.size() > MAX_SAMPLES) {
				lowData.remove(0);
			}
	
			int startTime = highData.get(0).getTime();
			int endTime = highData.get(highData.size() - 1).getTime();
			
			long time = 0;
			// Timestamps wrap at 65536; start 65000 and end 500 give 500 + 65536 - 65000 = 1036
			// ticks.
			if(endTime < startTime) {
				time = endTime + 65536L - startTime;
			} else {
				time = endTime - startTime;
			}
	
			// 10 samples spanning 100 ticks give 3 s / 9 = 0.333 s per step, so a cadence of 180
			// and a score of 1.0.
			double avgTime = ((double)time * TIME_CONVERSION_CONSTANT /1000) / ((double)highData.size() - 1);
	
			if(avgTime != 0) {
				double cad = 60/avgTime;
				LogManager.i("CAD", "Cadence: " + cad);
				double over180 = cad - CADENCE_MIN;
				over180 = over180 < 0 ? 0 : over180;
				over180 = over180/20.0;
				over180 = over180 > 1.0 ? 1.0 : over180;
				cadenceOver180.add(over180);
				return (int)cad;
			} else {
				return -1;
			}
		}
	}
	
	/**
	 * Each call adds one entry to each score history and returns stride_efficiency.
	 */
	public int getEfficiency() {
		synchronized(locker){
			double sum_h_plus_l = 0;
			
			for(int i = 0; i < highData.size(); i++) {
				int h = highData.get(i).getAmps();
				int l = lowData.get(i).getAmps();
				sum_h_plus_l += h + l;
			}
			
			double avg = sum_h_plus_l/(highData.size()*2.0);
			avgList.add(avg);
			// 1 - avg/200, clamped; a mean amplitude of 150 scores 0.25.
			double over200 = 1-avgList.get(avgList.size() -1)/AVG_CONST_DENOMINATOR;
			over200 = over200 > 1.0 ? 1.0 : over200;
			over200 = over200 < 0.0 ? 0.0 : over200;
			avgOverConst.add(over200);


			double var = 0;
			for(int i = 0; i < highData.size(); i++) {
				var += Math.pow(highData.get(i).getAmps() - avg, 2);
				var += Math.pow(lowData.get(i).getAmps() - avg, 2);
			}
			// Sample variance over the 2n amplitudes, using 2n - 1 as the divisor; only standard
			// deviations under 75 are kept.
			var = var/(double)(highData.size()*2-1);

			double stan_dev = Math.sqrt(var);
			if(stan_dev < 75) {
				avgStanDev.add(stan_dev);
			}
			
			double sum = 0;
			for(int i = 0; i < avgStanDev.size(); i++) {
				sum += avgStanDev.get(i);
			}
			sum = sum/(double)(avgStanDev.size());


			// Compares the second-newest high with the newest low, and needs at least two highs.
			if(highData.size() > 1) {
				double diff;
				int h1,h2;
				h1 = highData.get(highData.size() - 2).getAmps();
				h2 = lowData.get(lowData.size() - 1).getAmps();
				diff = Math.abs(h1 - h2);
				peakDiff.add(diff);
			}
			

			double sumDiff = 0;
			for(int i = 0; i < peakDiff.size(); i++) {
				sumDiff += peakDiff.get(i);
			}
			sumDiff = sumDiff/(double)(peakDiff.size());
			// Uses the mean of every peakDiff recorded so far, not just those in the current
			// window.
			double diffScore = 1.0 - (sumDiff-DIFF_MIN)/(DIFF_MAX - DIFF_MIN);
			diffScore = diffScore > 1.0 ? 1.0 : diffScore;
			diffScore = diffScore < 0.0 ? 0.0 : diffScore;
			diffRatio.add(diffScore);

			
			double pdhigh;
			double pdlow;

			// The jump between the last two highs; jumps of 200 or more are left out of the
			// running mean.
			if(highData.size() > 1) {
				pdhigh = Math.abs(highData.get(highData.size() - 1).getAmps() - highData.get(highData.size() - 2).getAmps());
			} else {
				pdhigh = 0;
			}
			if(pdhigh < AVG_CONST_DENOMINATOR) {
				peakVarianceHi.add(pdhigh);
			}
			
			double sumDiffHigh = 0;
			for(int i = 0; i < peakVarianceHi.size(); i++) {
				sumDiffHigh += peakVarianceHi.get(i);
			}
			if(peakVarianceHi.size() > 0) {
				sumDiffHigh = sumDiffHigh / (double)(peakVarianceHi.size());
			}


			if(lowData.size() > 1) {
				pdlow = Math.abs(lowData.get(lowData.size() - 1).getAmps() - lowData.get(lowData.size() - 2).getAmps());
			} else {
				pdlow = 0;
			}
			if(pdlow < AVG_CONST_DENOMINATOR) {
				peakVarianceLo.add(pdlow);
			}
			
			double sumDiffLow = 0;
			for(int i = 0; i < peakVarianceLo.size(); i++) {
				sumDiffLow += peakVarianceLo.get(i);
			}
			if(peakVarianceLo.size() > 0) {
				sumDiffLow = sumDiffLow / (double)(peakVarianceLo.size());
			}
			
			
			// With a mean jump of 15 and an average of 120: 1 - 0.125 - 0.75 = 0.125, then / 0.25
			// = 0.5.
			double avgPDRatio = 1.0-((sumDiffHigh + sumDiffLow)/2.0)/avgList.get(avgList.size() - 1)-VARIANCE_MIN;
			avgPDRatio = avgPDRatio < 0.0 ? 0.0 : avgPDRatio;
			avgPDRatio = avgPDRatio / (VARIANCE_MAX - VARIANCE_MIN);
			avgPDRatio = avgPDRatio > 1.0 ? 1.0 : avgPDRatio;
			varianceOverAvg.add(avgPDRatio);
			
			
			double intraPeak = sumDiff/2.0;
			double intraPeakRatio;
			
			double lastHigh = (double) highData.get(highData.size()-1).getAmps();
			double lastLow = (double) lowData.get(lowData.size()-1).getAmps();
			
			// Scores how far the newest peak's distance from the average is from half the mean
			// peak difference; intraPeak 20 and distance 30 give 1 - 10/25 = 0.6.
			intraPeakRatio = Math.abs(intraPeak-Math.abs(lastHigh - avgList.get(avgList.size() -1))) / 25.0;
			intraPeakRatio = intraPeakRatio > 1.0 ? 1.0 : intraPeakRatio;
			diffHiAvg.add((1.0 - intraPeakRatio));
			
			intraPeakRatio = Math.abs(intraPeak-Math.abs(lastLow - avgList.get(avgList.size() -1))) / 25.0;
			intraPeakRatio = intraPeakRatio > 1.0 ? 1.0 : intraPeakRatio;
			diffLoAvg.add((1.0 - intraPeakRatio));
			
			
			
			return stride_efficiency();
		}
	}
	/**
	 * Takes the weighted mean of the trimmed histories, with diffHiAvg counted twice; five
	 * weight-1 means of 0.8 plus diffHiAvg 0.5 give (4.0 + 1.0)/7 × 100 = 71. The result stays 0
	 * until some history has 8 entries.
	 */
	private int stride_efficiency() {
		int stride_efficiency;
		// Clean up Lists
		trimLists();
		
		count = 0;
		double efficiency = 0;
		efficiency += weighted_value(cadenceOver180, 1);
		efficiency += weighted_value(varianceOverAvg , 1);
		efficiency += weighted_value(avgOverConst, 1);
		efficiency += 0;
		efficiency += weighted_value(diffRatio, 1);
		efficiency += weighted_value(diffHiAvg, 2);
		
		efficiency += weighted_value(diffLoAvg, 1);
		
		if(count != 0) {
			stride_efficiency = (int)((double)(efficiency/((double)count))*100);
		}else {
			stride_efficiency = 0;
		}
		return stride_efficiency;
	}
	
	/**
	 * Keeps the newest MAX_SAMPLES entries of each score history.
	 */
	private void trimLists() {
		while(cadenceOver180.size() > MAX_SAMPLES) {
			cadenceOver180.remove(0);
		}
		while(varianceOverAvg.size() > MAX_SAMPLES) {
			varianceOverAvg.remove(0);
		}
		while(avgOverConst.size() > MAX_SAMPLES) {
			avgOverConst.remove(0);
		}
		while(diffRatio.size() > MAX_SAMPLES) {
			diffRatio.remove(0);
		}
		while(diffHiAvg.size() > MAX_SAMPLES) {
			diffHiAvg.remove(0);
		}
		while(diffLoAvg.size() > MAX_SAMPLES) {
			diffLoAvg.remove(0);
		}
		
	}
	
	/**
	 * Returns the mean of the entries from index 7 onward, each capped at 1, times weight; it adds
	 * weight to count only when the history has enough entries to contribute.
	 */
	private double weighted_value(ArrayList<Double> list, int weight) {
		final int TOTAL_STRIDES = list.size() - STEPS_TO_IGNORE;
		double weighted_efficiency = 0;
		if(TOTAL_STRIDES <= 0) {
			return 0;
		} else {
			for(int i = STEPS_TO_IGNORE; i < list.size(); i++ ) {
				double d = list.get(i);
				d = d > 1.0 ? 1.0 : d;
				weighted_efficiency += d;
			}
			weighted_efficiency = (weighted_efficiency/((double)list.size()- STEPS_TO_IGNORE)) * weight;
			count += weight;
		}
	
		return weighted_efficiency;
	}
}
