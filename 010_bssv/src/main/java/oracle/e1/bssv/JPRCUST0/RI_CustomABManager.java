/*
 * Adds customAddAddressBook to RI_AddressBookManager, wrapping the inherited addAddressBook in its
 * own start, finish and close steps. The context begins null and is set by startPublishedMethod;
 * the connection passed on is always null.
 */
package oracle.e1.bssv.JPRCUST0;

import oracle.e1.bssv.JPR01000.RI_AddressBookManager;
import oracle.e1.bssv.JPR01000.valueobject.RI_AddAddressBook;
import oracle.e1.bssv.JPR01000.valueobject.RI_ConfirmAddAddressBook;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class RI_CustomABManager extends RI_AddressBookManager{

    public RI_ConfirmAddAddressBook customAddAddressBook( RI_AddAddressBook value ) throws BusinessServiceException
    {
       IContext context = null;
       IConnection myConnection = null;

       try
       {
          // The context returned here is the one passed to addAddressBook and to the finish and
          // close calls.
          context = this.startPublishedMethod( context, "customAddAddressBook", value );

          E1MessageList eMsgList = new E1MessageList();

          // The inherited method's result is returned unchanged; a BusinessServiceException it
          // throws passes straight up, with close still running.
          RI_ConfirmAddAddressBook retVal =  addAddressBook(context, myConnection, value);

          // Throw exception on errors
          if( eMsgList.hasErrors() )
          {
             String szErrorString = eMsgList.getMessagesAsString();

             throw new BusinessServiceException( szErrorString, context );
          }

          this.finishPublishedMethod( context, "customAddAddressBook" );

          return retVal;
       }
       finally
       {
          // Always runs, on return or exception, under the name customAddAddressBook.
          this.close( context, "customAddAddressBook" );
       }
    }
}
