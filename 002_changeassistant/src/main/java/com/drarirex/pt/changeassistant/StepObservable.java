/*
 * Makes every notifyObservers call reach the observers, because Observable notifies only after
 * setChanged.
 */
package com.drarirex.pt.changeassistant;

import java.util.Observable;

/**
 * Tells a job's observers of every step, message and job change it is handed.
 */
class StepObservable extends Observable
{
    public void notifyObservers(Object arg)
    {
        setChanged();
        super.notifyObservers(arg);
    }
}
