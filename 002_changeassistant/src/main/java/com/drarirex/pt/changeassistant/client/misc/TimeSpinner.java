package com.drarirex.pt.changeassistant.client.misc;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.util.Calendar;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * This class is used to display a spin control which contains time.
 */
public class TimeSpinner extends JSpinner {
	/**
	 * Create the JSpinner with a minute-stepping date model and a time editor.
	 */
	public TimeSpinner() {
		SpinnerDateModel sdm = new SpinnerDateModel();
		// The minute field is the step unit, so each arrow press moves the time by one minute.
		sdm.setCalendarField(Calendar.MINUTE);
		setModel(sdm);

		try {
			// If this throws, setEditor is skipped, the error is logged, and the spinner keeps its
			// default editor.
			commitEdit();
			// 12-hour clock with seconds and an AM/PM marker, for example 02:30:00 PM.
			JSpinner.DateEditor editor = new JSpinner.DateEditor(this,
					"hh:mm:ss a");
			setEditor(editor);
		} catch (Exception e) {
			Logger.caught(e);
		}
	}
}
