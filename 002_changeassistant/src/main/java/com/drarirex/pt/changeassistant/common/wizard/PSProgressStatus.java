/*
 * Declares an empty window type that adds nothing to JFrame.
 */
package com.drarirex.pt.changeassistant.common.wizard;

import javax.swing.JFrame;

public class PSProgressStatus extends JFrame {
}
