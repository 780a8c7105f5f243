/*
 * Collects a runtime value for every script variable found in the unapplied update packages of the
 * selected environments, one question per virtual page. panelEnter builds the question list from
 * the shared PSApplyInfo, running the reference lookup for each package on a background worker
 * while a progress window is shown. panelEnterVirtual and panelExitVirtual then step an index
 * through that list, filling the fields through initContents and writing each answer back. Answers
 * are published to PSApplyInfo after every move and on exit, so a later rebuild can prefill
 * identical prompts.
 */
package com.drarirex.pt.changeassistant.wizard;

import com.drarirex.pt.changeassistant.apply.PackageApplicator;
import com.drarirex.pt.changeassistant.client.main.frmMain;
import com.drarirex.pt.changeassistant.client.main.frmPeerProgress;
import com.drarirex.pt.changeassistant.common.util.PSSharedResource;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardConstants;
import com.drarirex.pt.changeassistant.common.wizard.PSWizardPanel;
import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.updategateway.PSUpdatePackage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Wizard pane prompting for runtime values of script variables.
 */
public class PSApplyVarPromptPanel extends PSWizardPanel implements PSWizardConstants, KeyListener {
	/**
	 * Virtual mode lets the wizard show this one panel once per question; the shared PSApplyInfo
	 * must already be registered, because the panel reads it at construction and uses it in every
	 * later call.
	 */
	public PSApplyVarPromptPanel() {
		super(
			"Provide runtime value for script variable(s)", "What value should be used in place of the variable shown below?");
		setVirtual(true);
		m_applyInfo = ((PSApplyInfo) PSSharedResource.getObject("PSApplyInfo"));
		internalCreateUI();
	}

	/**
	 * Returns false to skip the panel when remaining pages are skipped, when no environment is
	 * selected or when no question is found. The list is rebuilt only when the package list
	 * changed or no questions are held yet; otherwise the earlier list and position are kept.
	 */
	protected boolean panelEnter() {
		if (m_applyInfo.isSkipRemainingPages()) {
			return false;
		}

		if (m_applyInfo.getPackageListModified() || (m_questions == null || m_questions.isEmpty())) {
			m_applyInfo.setPackageListModified(false);
			m_questions = new LinkedList();
			// Setting m_previousIndex to -1 makes the next panelEnterVirtual fill the fields even
			// though m_index is 0.
			m_index = 0;
			m_previousIndex = -1;
			PSEnvironmentInfo[] environments = m_applyInfo.getSelectedEnvironments();
			if (environments.length == 0) {
				return false;
			}

			m_applyInfo.getAllPackagesInDownloadDir();
			for (int i = 0; i < environments.length; i++) {
				// The package and environment are kept in fields because the worker below reads
				// them.
				environment = environments[i];
				List questionsForEnvironment = new LinkedList();
				PSUpdatePackage[] updates = m_applyInfo.getUnappliedPackages(environment.getGUID());
				for (int j = 0; j < updates.length; j++) {
					update = updates[j];
					if (update.name != null) {
						try {

							// The worker stores its result in the questions field and stops this
							// progress window when done; on failure it logs the error and leaves
							// an empty array, so the loops below see no questions for that
							// package.
							frmPeerProgress fprogress = new frmPeerProgress(frmMain.getMainFrame(), true);
							fprogress.setTitle("Change Assistant");
							fprogress.setLabel("Retrieving File Reference data. This may take a few moments.");
							fprogress.setLocationRelativeTo(frmMain.getMainFrame());

							Runnable worker = new Runnable() {
								public void run() {
									try {
										questions =
											PackageApplicator.findScriptVariableReferences(update.name, environment);
									}
									catch (Exception e) {
										Logger.caught(e);
										questions = new PSApplyVarPromptInfo[0];
									}
									if (fprogress != null) {
										fprogress.stop();
									}
								}
							};
							Thread thread = new Thread(worker,"worker");
							thread.setDaemon(true);
							thread.start();
							fprogress.start();

							PSApplyVarPromptInfo[] answeredQuestions = m_applyInfo.getAnsweredQuestions();
							if (answeredQuestions != null) {
								// Prefills each new question from an earlier answer with the same
								// name and question text. A null earlier value is never copied,
								// and the loop does not stop at the first match, so when two
								// answers match, the later one in the array wins.
								for (int questionIterator = 0; questionIterator < questions.length; questionIterator++) {

							//Reuse values already answered for identical prompts

									if (answeredQuestions.length > 0) {
										for (int answeredQuestionIterator = 0;
											answeredQuestionIterator < answeredQuestions.length;
											answeredQuestionIterator++) {
											if (questions[questionIterator].name.equals(
												answeredQuestions[answeredQuestionIterator].name)
												&& questions[questionIterator].question.equals(
													answeredQuestions[answeredQuestionIterator].question)
												&& answeredQuestions[answeredQuestionIterator].value != null) {

												questions[questionIterator].value =
													answeredQuestions[answeredQuestionIterator].value;
											}
										}
									}
								}
							}

							// Any exception while handling one package is logged and only that
							// package is skipped; the other packages and environments are still
							// handled.
							questionsForEnvironment.addAll(Arrays.asList(questions));
						}
						catch (Exception e) {
							Logger.caught(e);
						}
					}
				}

				// Stored per environment GUID, even when the list is empty, so each environment's
				// questions can be looked up separately.
				m_applyInfo.setQuestions(
					environment.getGUID(),
					(PSApplyVarPromptInfo[]) questionsForEnvironment.toArray(new PSApplyVarPromptInfo[0]));
				m_questions.addAll(questionsForEnvironment);
			}

			return !m_questions.isEmpty();
		}

		return true;
	}

	/**
	 * Refills the fields only when the index moved, so returning to the same question keeps
	 * whatever the user has typed.
	 */
	public boolean panelEnterVirtual(boolean goBack) {
		if (m_index != m_previousIndex) {
			initContents();
		}

		m_previousIndex = m_index;
		return true;
	}

	/**
	 * A blank value blocks moving forward but not going back. The typed text is stored even when
	 * going back. Returns false while the move stays inside the list and true only at either end.
	 * For example, with 3 questions at index 2, moving forward gives 3 < 3, which is false, so the
	 * index stays at 2 and the wizard leaves the panel.
	 */
	public boolean panelExitVirtual(boolean goBack) {
		JTextField txtValue = ((JTextField) m_cntrlValue);
		PSApplyVarPromptInfo question = getCurrentQuestion();
		if (!goBack && txtValue.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(
				this,
				"Enter value for '" + question.question + "' to continue.",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}

		question.value = txtValue.getText();
		boolean traversalFinished =
			(goBack && (m_index - 1) >= 0) || (!goBack && (m_index + 1) < m_questions.size());
		if (traversalFinished) {
			if (goBack) {
				m_index--;
			} else {
				m_index++;
			}
		}

		// Published after every move so the answers survive a rebuild of the question list in
		// panelEnter.
		m_applyInfo.setAnsweredQuestions(
			(PSApplyVarPromptInfo[]) m_questions.toArray(new PSApplyVarPromptInfo[0]));
		return !traversalFinished;
	}

	protected boolean panelExit() {
		m_applyInfo.setAnsweredQuestions(
			(PSApplyVarPromptInfo[]) m_questions.toArray(new PSApplyVarPromptInfo[0]));
		return true;
	}

	private PSApplyVarPromptInfo getCurrentQuestion() {
		return (PSApplyVarPromptInfo) m_questions.get(m_index);
	}

	/**
	 * Fills the fields for the question at m_index. The environment is shown by long name, then
	 * short name, then GUID, whichever is first non-empty.
	 */
	private void initContents() {
		m_cntrlPrompt.setText((m_index + 1) + " of " + m_questions.size());
		PSApplyVarPromptInfo question = getCurrentQuestion();
		if (!question.envLongName.equals("")) {
			m_cntrlEnvironment.setText(question.envLongName);
		} else if (!question.envShortName.equals("")) {
			m_cntrlEnvironment.setText(question.envShortName);
		} else {
			m_cntrlEnvironment.setText(question.envGUID);
		}

		m_cntrlChangePackage.setText(question.changePackage);
		m_cntrlStep.setText(question.step);
		m_cntrlQuestion.setContentType("text/html");
		String description = question.question;
		// Shows at most 100 characters. Text of 100 characters or more gets a More link, so a
		// 150-character question shows its first 100 characters plus the link, and a question of
		// exactly 100 characters also gets the link.
		String shortMessage = description.substring(0, Math.min(MAX_DESCRIPTION_LENGTH, description.length()));
		if (description.length() >= MAX_DESCRIPTION_LENGTH) {
			shortMessage += "  <a href=\"more\">More</a>";
		}

		m_cntrlQuestion.setText("<html><body>" + shortMessage + "</body></html>");
		// drop the listener of the previously shown question
		for (HyperlinkListener listener : m_cntrlQuestion.getHyperlinkListeners()) {
			m_cntrlQuestion.removeHyperlinkListener(listener);
		}
		// Only one listener is attached at a time, so the dialog shows the full text of the
		// question currently displayed.
		m_cntrlQuestion.addHyperlinkListener(new HyperlinkListener() { // shows the full question when the "More" link is clicked
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					JOptionPane.showMessageDialog(
						null,
						description,
						"Variables - Detailed Description",
						JOptionPane.PLAIN_MESSAGE);
				}
			}
		});
		// A question with no value yet clears the field, so text left from the previous question
		// is not carried over.
		String answer = question.value;
		JTextField txtValue = ((JTextField) m_cntrlValue);
		if (answer != null) {
			txtValue.setText(answer);
		} else {
			txtValue.setText("");
		}
	}

	/**
	 * Builds a grid with the labels in column 0 and fields spanning three columns from column 1.
	 * Row 4 is unused. The gridheight of 2 set for the question label stays in force for the
	 * question pane and the value row.
	 */
	public void internalCreateUI() {
		Font fontBold = new Font(getFont().getName(), Font.BOLD, getFont().getSize());
		Font fontPlain = new Font(getFont().getName(), Font.PLAIN, getFont().getSize());
		JTextField infoField =
			new JTextField("Please enter the value to use in place of the variable instance shown below.");
		infoField.setBorder(new EmptyBorder(0, 0, 0, 0));
		infoField.setBackground(getBackground());
		infoField.setEditable(false);
		infoField.setPreferredSize(new Dimension(520, 20));
		add(infoField);
		JPanel gridPanel = new JPanel(new BorderLayout());
		gridPanel.setLayout(new GridBagLayout());
		gridPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		add(BorderLayout.CENTER, gridPanel);
		GridBagConstraints constraints = new GridBagConstraints();
		Dimension textField = new Dimension(380, 20);
		//For Question field, may contain long description
		Dimension hugeField = new Dimension(380, 40);
		EmptyBorder border = new EmptyBorder(new Insets(0, 0, 0, 10));
		constraints.insets = new Insets(2, 2, 2, 2);
		constraints.anchor = GridBagConstraints.WEST;
		JLabel promptLabel = new JLabel("Prompt:");
		promptLabel.setBorder(border);
		promptLabel.setFont(fontPlain);
		gridPanel.add(promptLabel, constraints);
		m_cntrlPrompt = new JTextField();
		m_cntrlPrompt.setEditable(false);
		m_cntrlPrompt.setBorder(border);
		m_cntrlPrompt.setFont(fontBold);
		m_cntrlPrompt.setBackground(getBackground());
		m_cntrlPrompt.setPreferredSize(textField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridPanel.add(m_cntrlPrompt, constraints);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weightx = 0.0;
		JLabel environmentLabel = new JLabel("Environment:");
		environmentLabel.setFont(fontPlain);
		environmentLabel.setBorder(border);
		gridPanel.add(environmentLabel, constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 3;
		m_cntrlEnvironment = new JTextField();
		m_cntrlEnvironment.setEditable(false);
		m_cntrlEnvironment.setBorder(border);
		m_cntrlEnvironment.setFont(fontBold);
		m_cntrlEnvironment.setBackground(getBackground());
		m_cntrlEnvironment.setPreferredSize(textField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridPanel.add(m_cntrlEnvironment, constraints);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.weightx = 0.0;
		JLabel changePackageLabel = new JLabel("Change Package:");
		changePackageLabel.setFont(fontPlain);
		changePackageLabel.setBorder(border);
		gridPanel.add(changePackageLabel, constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 3;
		m_cntrlChangePackage = new JTextField();
		m_cntrlChangePackage.setEditable(false);
		m_cntrlChangePackage.setBorder(border);
		m_cntrlChangePackage.setFont(fontBold);
		m_cntrlChangePackage.setBackground(getBackground());
		m_cntrlChangePackage.setPreferredSize(textField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridPanel.add(m_cntrlChangePackage, constraints);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.weightx = 0.0;
		JLabel stepLabel = new JLabel("Step:");
		stepLabel.setFont(fontPlain);
		stepLabel.setBorder(border);
		gridPanel.add(stepLabel, constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 3;
		m_cntrlStep = new JTextField();
		m_cntrlStep.setEditable(false);
		m_cntrlStep.setBorder(border);
		m_cntrlStep.setFont(fontBold);
		m_cntrlStep.setBackground(getBackground());
		m_cntrlStep.setPreferredSize(textField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridPanel.add(m_cntrlStep, constraints);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 5;
		constraints.gridheight = 2;
		constraints.weightx = 0.0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		JLabel questionLabel = new JLabel("Question:");
		questionLabel.setFont(fontPlain);
		questionLabel.setBorder(border);
		gridPanel.add(questionLabel, constraints);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 3;
		m_cntrlQuestion = new JEditorPane();
		m_cntrlQuestion.setEditable(false);
		m_cntrlQuestion.setBorder(border);
		m_cntrlQuestion.setFont(fontBold);
		m_cntrlQuestion.setBackground(getBackground());
		m_cntrlQuestion.setPreferredSize(hugeField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridPanel.add(m_cntrlQuestion, constraints);
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 7;
		constraints.weightx = 0.0;
		JLabel valueLabel = new JLabel("Value:");
		valueLabel.setFont(fontPlain);
		valueLabel.setBorder(border);
		gridPanel.add(valueLabel, constraints);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 3;
		// Only the value field is editable and gets this panel as key listener.
		m_cntrlValue = new JTextField();
		((JTextField) m_cntrlValue).addKeyListener(this);
		m_cntrlValue.setFont(fontBold);
		m_cntrlValue.setPreferredSize(textField);
		constraints.gridx = 1;
		constraints.weightx = 1.0;
		constraints.gridwidth = 3;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		gridPanel.add(m_cntrlValue, constraints);
	}

	/**
	 * Any typing in the value field sets the shared flag that disables the Finish button.
	 */
	public void keyTyped(KeyEvent e) {
		m_applyInfo.setDisableFinishButton(true);
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	private PSApplyInfo m_applyInfo;
	private JTextField m_cntrlPrompt;
	private JTextField m_cntrlEnvironment;
	private JTextField m_cntrlChangePackage;
	private JTextField m_cntrlStep;
	private JEditorPane m_cntrlQuestion;
	private JComponent m_cntrlValue;
	/**
	 * Position of the question on display within m_questions; it stays between 0 and size minus 1
	 * because panelExitVirtual moves it only when the new position is in range.
	 */
	private int m_index = 0;
	/**
	 * Index last shown by initContents; -1 means nothing has been shown yet.
	 */
	private int m_previousIndex = -1;
	private List m_questions;
	/**
	 * Result of the most recent reference lookup, written by the worker thread and read after the
	 * progress window is started.
	 */
	private PSApplyVarPromptInfo[] questions;
	private PSUpdatePackage update;
	private PSEnvironmentInfo environment;
	private static final int MAX_DESCRIPTION_LENGTH = 100;
}
