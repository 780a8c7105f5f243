/*
 * Holds the retrieval response: an array of published MO items, a GUID string and an MO type
 * string, with the message list inherited from MessageValueObject. Managers create it empty, call
 * mapToPublished to build the item array from the internal object, then set the two strings
 * through their setters.
 */
package oracle.e1.bssv.JPFZPS31.valueobject;

import java.io.Serializable;

import oracle.e1.bssv.JFZPS310.valueobject.InternalScanmanAuditMTOMVO;
import oracle.e1.bssv.JFZPS310.valueobject.MOItem_Internal;
import oracle.e1.bssvfoundation.base.MessageValueObject;
import oracle.e1.bssvfoundation.util.E1MessageList;

public class ShowScanmanAuditMTOMVO extends MessageValueObject implements Serializable
{

   /**
    * Stays null until mapToPublished or setMoItems runs.
    */
   private MOItem_Publish[] moItems = null;
   public ShowScanmanAuditMTOMVO()
   {
   }

   /**
    * Leaves every field null; the managers use the no-argument constructor with mapToPublished
    * instead.
    */
   public ShowScanmanAuditMTOMVO( InternalScanmanAuditMTOMVO aInternalScanmanAuditMTOMVO )
   {
   }

   // call internal function mapTo to set published VO from internal VO
   public E1MessageList mapToPublished( InternalScanmanAuditMTOMVO vo )
   {
      E1MessageList eMsgList = new E1MessageList();

      MOItem_Internal[] moItems_Internal = vo.getMoItems();

      MOItem_Publish[] moItemsPublish = new MOItem_Publish[ moItems_Internal.length ];

      for (int i=0; i < moItems_Internal.length; i++)
      {
         MOItem_Publish mo_pub = new MOItem_Publish();
         mo_pub.setSzItemName( moItems_Internal[ i ].getSzItemName());
         mo_pub.setSzMoType( moItems_Internal[ i ].getSzMoType());
         mo_pub.setSzData( moItems_Internal[ i ].getSzData());
         mo_pub.setMoSeqNo( moItems_Internal[ i ].getMoSeqNo());
         moItemsPublish[ i ] = mo_pub;
      }
      setMoItems( moItemsPublish );

      return eMsgList;
   }
   
   public void setMoItems( MOItem_Publish[] _aMoItems )
   {
       // Keeps the caller's array reference, so later changes to that array show through the
       // getter.
       moItems = _aMoItems;
   }
   
   public MOItem_Publish[] getMoItems()
   {
      return moItems;
   }
   private String szScanmanGUID_FZSMGUID = null;
   
   public void setSzScanmanGUID_FZSMGUID( String _szScanmanGUID_FZSMGUID )
   {
       szScanmanGUID_FZSMGUID = _szScanmanGUID_FZSMGUID;
   }
   
   public String getSzScanmanGUID_FZSMGUID()
   {
      return szScanmanGUID_FZSMGUID;
   }
   private String szScanmanMOType_AA15 = null;
   
   public void setSzScanmanMOType_AA15( String _szScanmanMOType_AA15 )
   {
       szScanmanMOType_AA15 = _szScanmanMOType_AA15;
   }
   
   public String getSzScanmanMOType_AA15()
   {
      return szScanmanMOType_AA15;
   }
}
