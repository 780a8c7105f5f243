package com.drarirex.pt.integrationgateway.qas;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

/**
 * This exception contains the information that can be logged along with the exception
 *
 */

public class QASException extends GeneralFrameworkException
{

   /**
    * This constructor accepts no string and throwable parameters
    */
   public QASException()
   {
      super();
      // msgCat, t and statusCode are fields inherited from GeneralFrameworkException.
      msgCat = null;
      initialize();
   } //End of constructor

   /**
    * This constructor accepts exception description text
    *
    * @param msg - Message containing the exception description
    */
   public QASException( String msg )
   {
      super( msg );
      msgCat = null;
      initialize();
   } //End of constructor

   /**
    * This constructor accepts exception text and throwable
    *
    * @param msg - Message containing the exception description
    * @param t - The throwable object which led to the exception
    *                 being thrown
    */
   public QASException( String msg, Throwable t )
   {
      super( msg );
      // msgCat is not set here. initialize replaces it only if it is null or has message ID 0.
      this.t = t;
      initialize();
   } //End of constructor

    /**
    * This constructor accepts a string message, throwable and a
    * message catalog entry
    *
    * @param msg - Message containing the exception description
    * @param msgCat - The message catalog entry for this exception
    * @param t - The throwable object corresponding to this
    *                 exception
    */
   public QASException( String msg, MessageCatalogEntry msgCat,
                            Throwable t )
   {
      super( msg );
      this.msgCat = msgCat;
      this.t = t;
      initialize();
   } //End of constructor


   //Initialize function to set default message catalog entries
   //and any other initializations
   private void initialize()
   {
      // An entry with message ID 0 is replaced whole, so its set and text are dropped as well. The
      // fallback is set 228, message 101, with the general failure text.
      if( ( msgCat == null ) || ( msgCat.messageID == 0 ) )
      {
         msgCat = new MessageCatalogEntry();
         msgCat.messageSet = QASDefines.QAS_MESSAGE_SET_NBR;
         msgCat.messageID = QASDefines.QAS_GENERAL_FAILURE;
         msgCat.defaultMessage = QASDefines.QAS_GENERAL_FAILURE_DESCR;
      } //End of msgCat is null
      // Every constructor leaves statusCode at 0.
      statusCode = 0; //Not assigning at this point
   } //End of method initialize()
} //End of class
