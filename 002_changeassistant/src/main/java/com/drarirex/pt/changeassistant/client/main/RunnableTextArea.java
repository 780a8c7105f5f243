package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.logging.Logger;

import javax.swing.JTextArea;

/**
 * A text area that is a runnable object and owns a daemon thread.
 */
public class RunnableTextArea extends JTextArea implements Runnable
{
    /**
     * Default constructor. Creates and runs the thread.
     */
    public RunnableTextArea()
    {
        super();
        reader.setDaemon(true);  // ensure this thread is a demon
        reader.start();          // start this thread...
    }
    
    /**
     * Waits in two second intervals for as long as it runs on the reader thread.
     */
    public synchronized void run()
    {   // while this thread is still running...
       // On the reader thread this loop never ends. Each wait releases the monitor for up to two
       // seconds. An interrupt is logged and waiting resumes. Called on any other thread, run
       // returns at once.
       while(Thread.currentThread()==reader)
       {   try
           {   this.wait(2000);}
           catch(InterruptedException ex)
           {
             Logger.caught(ex);
           }    
       }  
    }
    
    /**
     * Field initializers run before the constructor body, so the thread exists when the
     * constructor starts it.
     */
    private Thread reader = new Thread(this);
    
}
