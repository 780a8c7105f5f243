package com.drarirex.pt.changeassistant.questionbinder;

/*
 * This exception is thrown when a particular question has not been answered,
 * thus not allowing the program to finishing text substitution of the question name
 * with the actual answer's depiction
 */
public class UnansweredQuestionException extends Exception
{
    /**
     * Binder passes a single unanswered question name, which becomes the message.
     */
    public UnansweredQuestionException(String questionNames)
    {
        super(questionNames);
    }
}
