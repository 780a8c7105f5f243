package com.drarirex.pt.environmentmanagement.utils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sends one plain-text mail through an SMTP host over a raw socket. Each call to send opens its
 * own connection.
 */
public class SendEmail
{
    private String      m_hostName;
    private int         m_port;
    private String      m_message;
    private String      m_sSubject;
    private String      m_sTo;
    private String      m_sFrom;

/*****************************************************************************
 * Method  : SendEmail
 * Purpose : Construct the send email command
 * Input   : hostName, port - the SMTP server
 *           message, sSubject, sTo, sFrom - the email to send
 *****************************************************************************/
    public SendEmail(String hostName, int port, String message,
        String sSubject, String sTo, String sFrom)
    {
        m_hostName = hostName;
        m_port = port;
        m_message = message;
        m_sSubject = sSubject;
        m_sTo = sTo;
        m_sFrom = sFrom;
    }

/*****************************************************************************
 * Method  : expectReply
 * Purpose : Read one SMTP reply, with its continuation lines, and check its class
 * Input   : in - the server's replies, cClass - the expected first digit
 *****************************************************************************/
    public static void expectReply(BufferedReader in, char cClass) throws IOException
    {
        String line;
        do
        {
            line = in.readLine();
            if (line == null)
                throw new IOException("SMTP connection closed");
        } while (line.length() > 3 && line.charAt(3) == '-');
        if (line.length() == 0 || line.charAt(0) != cClass)
            throw new IOException("SMTP reply: " + line);
    }

/*****************************************************************************
 * Method  : send
 * Purpose : Send the email
 * Input   : nothing
 *****************************************************************************/
    public void send()
    {
        Date dDate = new Date();
    	// Only the date is written into the DATE header, in US full style with no time of day.
    	DateFormat dFormat = DateFormat.getDateInstance(DateFormat.FULL,Locale.US);

            try
            {
               Socket smtpSocket = new Socket(m_hostName, m_port);

               // Initialize the variables for message out and in.
               DataOutputStream os = new DataOutputStream(smtpSocket.getOutputStream());
               BufferedReader in = new BufferedReader(new InputStreamReader(
                  new DataInputStream(smtpSocket.getInputStream())));

               // Send helo, mail from:, rcpt to:, data, [the actual data],
               // and then a . on a single line, and then quit to exit.
               if (smtpSocket != null && os != null && in != null)
               {
                  try
                  {
                     // The commands go in the order SMTP requires: HELO, MAIL, RCPT, DATA, then
                     // the headers and body, then QUIT. Each is sent after the server's reply to
                     // the step before (the greeting first), and a refusal ends the exchange.
                     expectReply(in, '2');
                     os.writeBytes("HELO " + smtpSocket.getLocalAddress().getHostName());
                     os.writeBytes("\r\n");
                     expectReply(in, '2');
                     os.writeBytes("MAIL From: " + "<" + m_sFrom + ">" + "\r\n");
                     expectReply(in, '2');
                     os.writeBytes("RCPT To: " + "<" + m_sTo + ">" + "\r\n");
                     expectReply(in, '2');
                     os.writeBytes("DATA" + "\r\n");
                     expectReply(in, '3');
                     // This header line is ended by the CRLF written on the next line.
                     os.writeBytes("X-Mailer: Via Java");
                     os.writeBytes("\r\n");
                     os.writeBytes("DATE: " + dFormat.format(dDate) + "\r\n");
                     os.writeBytes("From: " + "<" + m_sFrom + ">" +"\r\n");
                     os.writeBytes("To: " + "<" + m_sTo + ">" + "\r\n");
                     os.writeBytes("Subject: " + m_sSubject + "\r\n");
                     // m_message must start with the empty line that ends the headers, and must
                     // not contain a line holding only ".", because the server would take that
                     // line as the end of the data.
                     os.writeBytes(m_message + "\r\n");
                     // CRLF "." CRLF ends the DATA section.
                     os.writeBytes("\r\n.\r\n");
                     expectReply(in, '2');
                     os.writeBytes("QUIT"+"\r\n");

		       // Close the input stream, the output stream,
		       // and then close the socket.
                     in.close();
                     os.close();
                     smtpSocket.close();                        

                  } catch (Exception e)
                  {
                     // If there was a problem detected during the 
                     // communication, then report it.
                     e.printStackTrace();
                     
                     in.close();
                     os.close();
                     smtpSocket.close();                        
                  }
               }

            } catch (Exception e1)
            {
                // If there was a problem connecting to the
                // smtp host, then report it here.
               e1.printStackTrace();	 	
            }
        }
}
