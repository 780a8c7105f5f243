/*
 * Declares six callbacks that take no arguments and return nothing, so an implementation can act
 * only through side effects such as throwing.
 */
package com.drarirex.pt.changeassistant.test;

/**
 * Hooks that a job calls at the points where a failure can be simulated while it runs steps.
 */
public interface IFailureSimulator
{
    void beforeCreateTransactionCookie();

    void afterCreateTransactionCookie();

    void afterSend();

    void afterSendCommandCompleteStep();

    void afterSetStatusToRunning();

    void enterWaitForStepsToComplete();
}
