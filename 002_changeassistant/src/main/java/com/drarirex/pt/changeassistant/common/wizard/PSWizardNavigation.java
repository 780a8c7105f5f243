package com.drarirex.pt.changeassistant.common.wizard;

/**
 * PSWizardNavigation provide the basic functionality needed for the implementation of 
 * the navigation of the wizard. The sub-class would overriding these methods to provide
 * the correct navigation.
 *
 */

public interface PSWizardNavigation
{
  /**
   * PSWizardController declares all four abstract, so each concrete wizard supplies them.
   */
  abstract void doNext();
  abstract void doBack();
  abstract void doFinish();
  abstract void doCancel();
}
