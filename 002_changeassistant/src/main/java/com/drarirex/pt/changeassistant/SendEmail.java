package com.drarirex.pt.changeassistant;

import static com.drarirex.pt.environmentmanagement.utils.SendEmail.expectReply;

import com.drarirex.pt.changeassistant.logging.Logger;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sends a plain text email by talking SMTP directly to the given host.
 */
public class SendEmail
{
	private String m_hostName; 
	private int m_port;     
	private String m_message; 
	private String m_sSubject; 
	private String m_sTo; // To
	private String m_sFrom; // From

	public SendEmail( String hostName, int port, String message, String sSubject, String sTo, String sFrom )
	{
		m_hostName = hostName;
		m_port = port;
		m_message = message;
		m_sSubject = sSubject;
		m_sTo = sTo;
		m_sFrom = sFrom;
	}

	/**
	 * Writes the SMTP commands in a fixed order, each after the server's reply to the step before
	 * (the greeting first); a refusal ends the exchange. Failures are only logged, so the caller
	 * cannot tell whether the mail was accepted.
	 */
	public void send()
	{
		Date dDate = new Date();
		// Full date style in the US locale, so the header has the day name and month in English
		// whatever the default locale is.
		DateFormat dFormat = DateFormat.getDateInstance( DateFormat.FULL, Locale.US );

		try
		{
			Socket smtpSocket = new Socket(m_hostName, m_port);
			DataOutputStream os = new DataOutputStream( smtpSocket.getOutputStream() );
			BufferedReader in = new BufferedReader(new InputStreamReader( new DataInputStream( smtpSocket.getInputStream() ) ) );


			if ( smtpSocket != null && os != null && in != null )
			{
				try 
				{                   
					expectReply( in, '2' );
					os.writeBytes("HELO " + smtpSocket.getLocalAddress().getHostName() + "\r\n");
					expectReply( in, '2' );
					os.writeBytes("MAIL From: <" + m_sFrom + ">" + "\r\n");
					expectReply( in, '2' );
					os.writeBytes("RCPT To: <" + m_sTo + ">" + "\r\n");
					expectReply( in, '2' );
					os.writeBytes("DATA" + "\r\n");                              
					expectReply( in, '3' );
					os.writeBytes("X-Mailer: Via Java" + "\r\n");
					os.writeBytes("DATE: " + dFormat.format(dDate) + "\r\n");
					os.writeBytes("From: " + "<" + m_sFrom + ">" + "\r\n");
					os.writeBytes("To: " + "<" + m_sTo + ">" + "\r\n");
					// The empty line ends the headers, so the message's first line is body text.
					os.writeBytes("Subject: " + m_sSubject + "\r\n\r\n");
					os.writeBytes( m_message + "\r\n" );
					// A line holding only a period ends the DATA section, so the QUIT that follows
					// is read as a command and not as message text.
					os.writeBytes( "\r\n.\r\n" );
					expectReply( in, '2' );
					os.writeBytes( "QUIT" + "\r\n" );
				} 
				catch ( Exception e )
				{
					Logger.severe( "Cannot send email as an error occurred." );
				}  
			}
		} 
		catch ( Exception e )
		{
			// Errors from opening the socket or its streams end up here.
			Logger.severe( "Unable to connect to Host " + m_hostName + ":" + m_port );
		}
	}
}
