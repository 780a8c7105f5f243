/*
 * Holds the agent's localhost port: run binds it, accepts one connection and echoes each received
 * line until the client closes, exiting the JVM on a line equal to "shutdown" in any case. A bind
 * or accept failure also exits the JVM. isRunning only probes the port.
 */
package com.drarirex.pt.environmentmanagement.agent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketListenerThread extends Thread
{

	private int _port;
	
	SocketListenerThread( int port )
	{
		_port = port;
	}
	
	/**
	 * Returns true when binding the port throws because something already holds it; a successful
	 * bind leaves isBound true, so it returns false.
	 */
	public boolean isRunning()
	{
	    ServerSocket listener_socket;
	    boolean _toExit = false;

	    try
	    {
	        listener_socket = new ServerSocket(_port, 50, InetAddress.getByName("localhost"));
	        return !listener_socket.isBound();
	        
	    }catch(IOException e1)
	    {
            return true;
	    }
	}
	
	public void run()
	{
		ServerSocket listener_socket;
		Socket		 socket;
		BufferedReader	 input;
		boolean _toExit = false;

		try
		{	
			  listener_socket = new ServerSocket(_port, 50, InetAddress.getByName("localhost"));
		      // Only this single connection is accepted; when its client disconnects, the loop
		      // ends and the thread returns.
		      socket = listener_socket.accept();
		      input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
             
			
		}catch(IOException e1)
		{
		    System.out.println("Error initializing agent. Verify if another agent is running on this machine or if you have the required permissions to run the agent ");
		    System.exit(0);
		   return;
		}
		
		try 
        {
            
		    while(true)
            {
		        String message = input.readLine();
                if(message == null)
                {
                    //the client closed the connection
                    break;
                }
                // "ShutDown" from shutDownPreviousInstance matches; other lines are printed to
                // standard output.
                if(message.compareToIgnoreCase("shutdown") == 0 )
                {
                    _toExit = true;
                    break;
                
                }else
                {
                    System.out.println(message);
                }
	            	
            }
            
        }catch(IOException e1)
        {
            System.out.println(e1);
        }
        
        try
        {
            socket.close();
            // The JVM exits only after the shutdown line.
            if( _toExit )
			{
			    System.exit(0);
			}
			
        }catch(IOException e1)
        {
            System.out.println(e1);
        }
	}
	
}
