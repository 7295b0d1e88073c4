package com.solmelia.android.interfaces;

/**
 * Step storage class
 *
 */

public class StepData
{
    /**
     * Step type
     *
     */

    public enum StepType
    {
        StepHigh,
        StepLow
    }

    /**
     * Step Type
     *
     */
    private StepType type;

    /**
     * Time when step should be applied
     *
     */
    private int time;

    /**
     * Stored amps
     *
     */
    private int amps;

    /**
     * Constructor
     *
     * @param   type        StepType    High/Low
     * @param   value       long        low 16 bits hold the time, the remaining bits the amps
     */
    public StepData(StepType type, long value)
    {
        this.type = type;
        // The low 16 bits are the time and the rest are the amps, so 0x30010 gives time 16 and
        // amps 3. Division truncates toward zero, so -1 gives time 65535 and amps 0.
        time = (int)(value & 0xFFFF);
        amps = (int)(value / 0x10000L);
    }

    public StepType getType()
    {
        return type;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public void setAmps(int amps)
    {
        this.amps = amps;
    }

    public int getTime()
    {
        return time;
    }

    public int getAmps()
    {
        return amps;
    }
}
