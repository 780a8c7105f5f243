package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.step.Step;

import java.util.Observable;
import java.util.Observer;

/**
 * Observes step and activity updates and forwards them to the main window:
 * a Step selects the current step, a String is written to the Activity view.
 * @see java.util.Observer
 */
public class ActivityObserver extends Observable implements Observer
{
    private boolean active = true;
    private String m_processName;

    /**
     * Forwards the update to the main window, depending on the type of the argument.
     */
    public void update(Observable obs, Object obj)
    {
        // Exceptions from the main window are logged and not rethrown, so a failing update does
        // not reach the Observable that sent it.
        try
        {
            // Arguments that are neither a Step nor a String are ignored.
            if (obj instanceof Step)
            {
                frmMain.SelectCurrentStep((Step) obj);
            }
            else if (obj instanceof String)
            {
                frmMain.readActivity((String) obj, 1);
            }
        }
        catch (Exception ex)
        {
            Logger.caught(ex);
        }
    }

}
