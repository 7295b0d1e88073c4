package com.solmelia.android.keys;

/**
 * Interface for machine key managers.
 */
public interface IKeyManager {
    
    /* Checks a given machine key to see if it applies to this manager
     */
    MachineKey checkForKey(MachineKey keyEvent);

}
