/*
 * Holds scanned invoice data as a set of value objects and copies all of it, in one call to
 * mapFromPublished, onto an InternalScanmanDataImportVO supplied by the caller. The scalar fields
 * come first: file name, transaction originator, error code and error message. The groups follow
 * in a fixed order: header fields, audit fields, attachments, amounts, then line items, each read
 * through this object's own getters. Repeated fields are flattened by their position into numbered
 * setters on the target, so only the first 30 header fields, 20 audit fields, and 10 fields per
 * amount or line item entry carry over. Amount and line item entries each become one internal
 * object collected into a list, and attachment items become a new array of internal items. The
 * method returns the message list it creates at its start, and nothing in it adds entries to that
 * list.
 */
package oracle.e1.bssv.JPFZPS30.valueobject;

import java.io.Serializable;
import java.util.ArrayList;

import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanAmountsFieldsVO;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanDataImportVO;
import oracle.e1.bssv.JFZPS300.valueobject.InternalScanmanLineItemsFieldsVO;
import oracle.e1.bssv.JFZPS300.valueobject.MOItem_Internal;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.util.E1MessageList;

/**
 * Value object whose nested groups are exposed through plain getters and setters. The class is
 * marked Serializable, so any non-null object held in its fields must itself be serializable for
 * serialization of an instance to succeed.
 */
public class ScanmanInvoiceVO extends ValueObject implements Serializable{
	/**
	 * Starts as null and stays null unless set; mapping passes it unchanged to the target's
	 * original file name.
	 */
	private String originalFileName = null;
	/**
	 * During mapping this value goes to the target's fault description, not to a field named like
	 * this one.
	 */
	private String errorMessage = null;
	/**
	 * During mapping this value goes to the target's fault code.
	 */
	private String errorCode = null;
	/**
	 * Copied as is, null included, to the target's transaction originator.
	 */
	private String transactionOriginator = null;
	/**
	 * Created eagerly, so a fresh instance can be mapped without the header group being set first.
	 * mapFromPublished calls its getter without a null check, so setting this to null through
	 * setFields makes the header stage throw a NullPointerException.
	 */
	private HeaderFieldsVO fields = new HeaderFieldsVO();
	/**
	 * Same eager default as the header group. It is also read without a null check during mapping.
	 */
	private AuditFieldsVO auditFields = new AuditFieldsVO();
	/**
	 * Created eagerly and read without a null check in the line item stage, which is the last
	 * stage of mapping.
	 */
	private LineItemsVO lineItems = new LineItemsVO();
	/**
	 * Created eagerly and read without a null check in the amount stage, which runs after
	 * attachments.
	 */
	private AmountsVO amounts = new AmountsVO();
	/**
	 * Unlike the other groups, mapping tests this one for null before use, so setting it to null
	 * only skips the attachment stage.
	 */
	private AttachmentsVO  attachments= new AttachmentsVO();
	
	/**
	 * Copies this object's content into vo in place and returns the message list created at its
	 * start. A NullPointerException raised in any stage leaves vo holding whatever the earlier
	 * stages already wrote, because nothing is rolled back. Each group stage writes to the target
	 * only when that group's array is present. Header and line item values are copied with nulls
	 * included, while amount values are null-tested and capped in length.
	 */
	public E1MessageList mapFromPublished(IContext ctx, IConnection cnn,
			InternalScanmanDataImportVO vo) {
		
		//Create an instance of E1MessageList
		E1MessageList returnMessages = new E1MessageList();	
		
		// The scalar values go across before any group is mapped and are copied as they are,
		// including null.
		vo.setOriginalFileName(getOriginalFileName());
		vo.setTransactionOriginator(getTransactionOriginator());
		// The error code and error message are carried onto the target's fault code and fault
		// description, in that order.
		vo.setFaultCode(getErrorCode());
		vo.setFaultDescription(getErrorMessage());
		

		
		/* Begin Mapping Header Fields */
		
		HeaderFieldDataVO[] scanmanHeaderFields = this.getFields().getField();
		
		//Begin If (Header Field is not null)
		if(this.getFields().getField() != null){
			//Begin Loop1: Loop for all the fields in the Scanman XML
			for (int i= 0; i<scanmanHeaderFields.length; i++){
					// The loop bound comes from the array fetched before the null check, and each
					// element is read again through the indexed getter. Every element must be
					// non-null, because its getters are called without a check.
					HeaderFieldDataVO headerData = this.getFields().getField(i);
					// Each position test below is a separate if rather than an else-if chain, so
					// all thirty comparisons run for every element, but at most one of them
					// matches. An element at position 30 or beyond matches none and is dropped, so
					// a 35-field array maps positions 0 to 29 only.
					int x = i;
				
					//-----------Begin scanmanHeaderFields at index 0------------
					if(x==0){
						// Position 0 fills the unsuffixed Error, InvoiceCanon and OCRValue setters
						// together with Name1. From position 1 on, position i uses suffix i+1 on
						// all four setters, so position 1 writes Error2, InvoiceCanon2, Name2 and
						// OCRValue2.
						vo.getInternalHeaderFieldData().setSzScanmanFieldError(headerData.getError());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon(headerData.getInvoiceValue());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldName1(headerData.getName());
						vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue(headerData.getOcrValue());
					}//End 0
					//-----------Begin scanmanHeaderFields at index 1------------
					if(x==1){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError2(headerData.getError());
					   	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon2(headerData.getInvoiceValue());
					     	vo.getInternalHeaderFieldData().setSzScanmanFieldName2(headerData.getName());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue2(headerData.getOcrValue());
					}//End 1
					//-----------Begin scanmanHeaderFields at index 2------------
					if(x==2){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError3(headerData.getError());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon3(headerData.getInvoiceValue());
						vo.getInternalHeaderFieldData().setSzScanmanFieldName3(headerData.getName());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue3(headerData.getOcrValue());
					}//End 2
					//-----------Begin scanmanHeaderFields at index 3------------
					if(x==3){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError4(headerData.getError());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon4(headerData.getInvoiceValue());
					     	vo.getInternalHeaderFieldData().setSzScanmanFieldName4(headerData.getName());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue4(headerData.getOcrValue());
					}//End 3
					//-----------Begin scanmanHeaderFields at index 4------------
					if(x==4){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError5(headerData.getError());
					    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon5(headerData.getInvoiceValue());
						vo.getInternalHeaderFieldData().setSzScanmanFieldName5(headerData.getName());
						vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue5(headerData.getOcrValue());
					}//End 4
					//-----------Begin scanmanHeaderFields at index 5------------
					if(x==5){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError6(headerData.getError());
						  	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon6(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName6(headerData.getName());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue6(headerData.getOcrValue());
					}//End 5
					//-----------Begin scanmanHeaderFields at index 6------------
					if(x==6){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError7(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon7(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName7(headerData.getName());
							vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue7(headerData.getOcrValue());
					}//End 6
					//-----------Begin scanmanHeaderFields at index 7------------
					if(x==7){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError8(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon8(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName8(headerData.getName());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue8(headerData.getOcrValue());
					}//End 7
					//-----------Begin scanmanHeaderFields at index 8------------
					if(x==8){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError9(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon9(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName9(headerData.getName());
							vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue9(headerData.getOcrValue());
					}//End 8
					//-----------Begin scanmanHeaderFields at index 9------------
					if(x==9){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError10(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon10(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName10(headerData.getName());
							vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue10(headerData.getOcrValue());
					}//End 9
					//-----------Begin scanmanHeaderFields at index 10------------
					if(x==10){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError11(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon11(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName11(headerData.getName());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue11(headerData.getOcrValue());
					}//End 10
					//-----------Begin scanmanHeaderFields at index 11------------
					if(x==11){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError12(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon12(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName12(headerData.getName());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue12(headerData.getOcrValue());
					}//End 11
					//-----------Begin scanmanHeaderFields at index 12------------
					if(x==12){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError13(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon13(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName13(headerData.getName());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue13(headerData.getOcrValue());
					}//End 12
					//-----------Begin scanmanHeaderFields at index 13------------
					if(x==13){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError14(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon14(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName14(headerData.getName());
							vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue14(headerData.getOcrValue());
					}//End 13
					//-----------Begin scanmanHeaderFields at index 14------------
					if(x==14){
							vo.getInternalHeaderFieldData().setSzScanmanFieldError15(headerData.getError());
						    	vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon15(headerData.getInvoiceValue());
						     	vo.getInternalHeaderFieldData().setSzScanmanFieldName15(headerData.getName());
							vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue15(headerData.getOcrValue());
					}//End 14
						
					//-----------Begin scanmanHeaderFields at index 15------------	
					if(x==15){
						// Position 15 follows the same i+1 rule and writes the suffix 16 setters.
						// Here values, null included, are copied with no length check, unlike in
						// the amount stage.
						vo.getInternalHeaderFieldData().setSzScanmanFieldError16(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon16(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName16(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue16(headerData.getOcrValue());
					}//End 15
					//-----------Begin scanmanHeaderFields at index 16------------	
					if(x==16){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError17(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon17(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName17(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue17(headerData.getOcrValue());
					}//End 16
					//-----------Begin scanmanHeaderFields at index 17------------	
					if(x==17){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError18(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon18(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName18(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue18(headerData.getOcrValue());
					}//End 17
					//-----------Begin scanmanHeaderFields at index 18------------	
					if(x==18){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError19(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon19(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName19(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue19(headerData.getOcrValue());
					}//End 18
					//-----------Begin scanmanHeaderFields at index 19------------	
					if(x==19){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError20(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon20(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName20(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue20(headerData.getOcrValue());
					}//End 19
					//-----------Begin scanmanHeaderFields at index 20------------	
					if(x==20){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError21(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon21(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName21(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue21(headerData.getOcrValue());
					}//End 20
					//-----------Begin scanmanHeaderFields at index 21------------	
					if(x==21){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError22(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon22(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName22(headerData.getName());
						vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue22(headerData.getOcrValue());
			        }//End 21			
					//-----------Begin scanmanHeaderFields at index 22------------	
					if(x==22){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError23(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon23(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName23(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue23(headerData.getOcrValue());
					}//End 22
					//-----------Begin scanmanHeaderFields at index 23------------	
					if(x==23){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError24(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon24(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName24(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue24(headerData.getOcrValue());
					}//End 23
					//-----------Begin scanmanHeaderFields at index 24------------	
					if(x==24){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError25(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon25(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName25(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue25(headerData.getOcrValue());
					}//End 24
					//-----------Begin scanmanHeaderFields at index 25------------	
					if(x==25){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError26(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon26(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName26(headerData.getName());
						vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue26(headerData.getOcrValue());
					}//End 25
					//-----------------Begin scanmanHeaderFields at index 26----------------	
					if(x==26){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError27(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon27(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName27(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue27(headerData.getOcrValue());
					}//End 26
					//-----------------Begin scanmanHeaderFields at index 27----------------	
					if(x==27){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError28(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon28(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName28(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue28(headerData.getOcrValue());
					}//End 27 
					//-----------Begin scanmanHeaderFields at index 28------------	
					if(x==28){
						vo.getInternalHeaderFieldData().setSzScanmanFieldError29(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon29(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName29(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue29(headerData.getOcrValue());
					}//End 28 
					//-----------Begin scanmanHeaderFields at index 29------------	 
					if(x==29){
						// Position 29 is the last header slot that has a target and fills the
						// suffix 30 setters. No header data past it is written anywhere.
						vo.getInternalHeaderFieldData().setSzScanmanFieldError30(headerData.getError());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldInvoiceCanon30(headerData.getInvoiceValue());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldName30(headerData.getName());
				  		vo.getInternalHeaderFieldData().setSzScanmanFieldOCRValue30(headerData.getOcrValue());
					}//End 29
			}			
			
			//End Of Loop 1
		}//End Of If (Header Field is not null)

		
		/* End Mapping Header Fields */
		
		/* Begin Mapping of Audit Fields */
		
		AuditFieldDataVO[] scanmanAuditFields = this.getAuditFields().getAuditField();
		
		//Begin If (Audit Field is not null)
		if(this.getAuditFields().getAuditField() != null){
			//Begin Loop1: Loop for all the fields in the Scanman XML
			for (int i= 0; i<scanmanAuditFields.length; i++){
					// Audit entries are read the same way as header entries: by index, on the same
					// holder whose array gave the loop bound. Each entry must be non-null.
					AuditFieldDataVO auditData = this.getAuditFields().getAuditField(i);
					// Again these are separate if tests, and only positions 0 to 19 have a target.
					// With 25 audit entries, positions 20 to 24 are read but skipped.
					int x = i;
				
					//-----------Begin scanmanAuditFields at index 0------------
					if(x==0){
						// An audit entry carries only a key and a value. The key goes to a Name
						// setter and the value to an OCRValue setter, with no error or invoice
						// value. Position 0 uses Name1 with the unsuffixed OCRValue, and any other
						// position i uses suffix i+1 on both setters.
						vo.getInternalAuditFieldData().setSzScanmanFieldName1(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue(auditData.getAuditValue());
					}//End 0
					//-----------Begin scanmanAuditFields at index 1------------
					if(x==1){
					    	vo.getInternalAuditFieldData().setSzScanmanFieldName2(auditData.getAuditKey());
					    	vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue2(auditData.getAuditValue());
					}//End 1
					//-----------Begin scanmanAuditFields at index 2------------
					if(x==2){
						vo.getInternalAuditFieldData().setSzScanmanFieldName3(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue3(auditData.getAuditValue());
					}//End 2
					//-----------Begin scanmanAuditFields at index 3------------
					if(x==3){
						vo.getInternalAuditFieldData().setSzScanmanFieldName4(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue4(auditData.getAuditValue());
					}//End 3
					//-----------Begin scanmanAuditFields at index 4------------
					if(x==4){
						vo.getInternalAuditFieldData().setSzScanmanFieldName5(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue5(auditData.getAuditValue());
					}//End 4
					//-----------Begin scanmanAuditFields at index 5------------
					if(x==5){
						vo.getInternalAuditFieldData().setSzScanmanFieldName6(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue6(auditData.getAuditValue());
					}//End 5
					//-----------Begin scanmanAuditFields at index 6------------
					if(x==6){
				     		vo.getInternalAuditFieldData().setSzScanmanFieldName7(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue7(auditData.getAuditValue());
					}//End 6
					//-----------Begin scanmanAuditFields at index 7------------
					if(x==7){
					    	vo.getInternalAuditFieldData().setSzScanmanFieldName8(auditData.getAuditKey());
					    	vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue8(auditData.getAuditValue());
					}//End 7
					//-----------Begin scanmanAuditFields at index 8------------
					if(x==8){
						vo.getInternalAuditFieldData().setSzScanmanFieldName9(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue9(auditData.getAuditValue());
					}//End 8
					//-----------Begin scanmanAuditFields at index 9------------
					if(x==9){
						vo.getInternalAuditFieldData().setSzScanmanFieldName10(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue10(auditData.getAuditValue());
					}//End 9	
					//-----------Begin scanmanAuditFields at index 10------------
					if(x==10){
						vo.getInternalAuditFieldData().setSzScanmanFieldName11(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue11(auditData.getAuditValue());
					}//End 10
					//-----------Begin scanmanAuditFields at index 11------------
					if(x==11){
				     		vo.getInternalAuditFieldData().setSzScanmanFieldName12(auditData.getAuditKey());
					    	vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue12(auditData.getAuditValue());
					}//End 11
					//-----------Begin scanmanAuditFields at index 12------------
					if(x==12){
				     		vo.getInternalAuditFieldData().setSzScanmanFieldName13(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue13(auditData.getAuditValue());
					}//End 12
					//-----------------Begin scanmanAuditFields at index 13----------------	
					if(x==13){
						 vo.getInternalAuditFieldData().setSzScanmanFieldName14(auditData.getAuditKey());
						 vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue14(auditData.getAuditValue());
					}//End 13 
					//-----------Begin scanmanAuditFields at index 14------------	
					if(x==14){
						vo.getInternalAuditFieldData().setSzScanmanFieldName15(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue15(auditData.getAuditValue());
					}//End 14 
					//-----------Begin scanmanAuditFields at index 15------------	 
					if(x==15){
						vo.getInternalAuditFieldData().setSzScanmanFieldName16(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue16(auditData.getAuditValue());
					}//End 15
					//-----------Begin scanmanAuditFields at index 16------------	 
					if(x==16){
						vo.getInternalAuditFieldData().setSzScanmanFieldName17(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue17(auditData.getAuditValue());
					}//End 16
					//-----------Begin scanmanAuditFields at index 17------------	
					if(x==17){
				     		vo.getInternalAuditFieldData().setSzScanmanFieldName18(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue18(auditData.getAuditValue());
					}//End 17
					//-----------Begin scanmanAuditFields at index 18------------	
					if(x==18){
						vo.getInternalAuditFieldData().setSzScanmanFieldName19(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue19(auditData.getAuditValue());
					}//End 18
					//-----------Begin scanmanAuditFields at index 19------------	
					if(x==19){
						// Position 19 fills the suffix 20 setters, which is the highest audit
						// slot.
						vo.getInternalAuditFieldData().setSzScanmanFieldName20(auditData.getAuditKey());
						vo.getInternalAuditFieldData().setSzScanmanFieldOCRValue20(auditData.getAuditValue());
					}//End 19
			}			
			
			//End Of Loop 1
		}//End Of If (Audit Field is not null)

		
		/* End Mapping Of Audit Fields */


		if(this.getAttachments()!= null && this.getAttachments().getMoItems() != null && this.getAttachments().getMoItems().length > 0){
			// This branch runs only when the attachments holder exists and its item array is
			// non-null and non-empty. An empty array therefore leaves the target's attachment
			// items and MO type untouched rather than clearing them.
			MOItem_Publish[] pub = this.getAttachments().getMoItems();
			// A new internal array of the same length is built, so the item at pub position i
			// lands at internal position i and the order is kept.
			MOItem_Internal[] internal = new MOItem_Internal[pub.length];
			for(int i=0; i < pub.length; i++){
				// A fresh internal item is made for each entry and its four properties are copied
				// one by one. A null entry in pub throws on its first getter call.
				MOItem_Internal mo_int = new MOItem_Internal();
				mo_int.setSzItemName(pub[i].getSzItemName());
				mo_int.setSzMoType(pub[i].getSzMoType());
				mo_int.setSzData(pub[i].getSzData());
				mo_int.setMoSeqNo(pub[i].getMoSeqNo());
				internal[i] = mo_int;
			}
			// The whole new array is handed to the target's attachment holder in one call, after
			// every item has been built.
			vo.getInternalAttachments().setMoItems(internal);
			// The MO type is copied only inside this branch, so it is set only when at least one
			// attachment item exists.
			vo.getInternalAttachments().setSzScanmanMOType_AA15(this.getAttachments().getScanmanMOType());
		}
		/* Start Mapping of Amount Fields: Outer With List */
		
		AmountVO[] amountFields = this.getAmounts().getAmount();
		
		// When the amount array is null, this stage does nothing and setInternalAmountsFieldData
		// is never called. A non-null but empty array passes an empty list to it.
		if(this.getAmounts().getAmount() != null){
			// Raw list that receives one InternalScanmanAmountsFieldsVO for each amount entry that
			// has a field array. It is new on every call.
			ArrayList amountDataList = new ArrayList();
			//Begin Loop1: Loop for all the Amount Fields in the Scanman XML
			for(int i= 0; i<amountFields.length; i++){
				// Each amount entry is fetched by index from the holder and must be non-null. Its
				// own field array drives the inner loop.
				AmountVO amountData = this.getAmounts().getAmount(i);
				AmountDataVO[] amountDataDetailFields = amountData.getAmountField();
	
				// An entry whose field array is null adds nothing to the list, so list positions
				// can drift from array positions. For example, with three entries where the second
				// has a null field array, the list holds two objects, built from entries 0 and 2.
				if(amountData.getAmountField() != null){
		  			// A new target object is made for each entry, so fields from different amount
		  			// entries never share one object.
		  			InternalScanmanAmountsFieldsVO internalAmountData = new InternalScanmanAmountsFieldsVO();			
		
			
						//Begin Loop 2: loop for all the amount specifc fields
						for(int j= 0; j<amountDataDetailFields.length; j++){
							AmountDataVO amountDataDetail = amountData.getAmountField(j); 
							// Only positions 0 to 9 of an entry's field array have targets. Any
							// further fields are read and then ignored.
							int x = j;
				
							//-----------Begin scanmanFields at index 0------------
							if(x==0){
								// Position 0 uses the unsuffixed Error, InvoiceCanon and OCRValue
								// setters with Name1, and position j otherwise uses suffix j+1.
								// Error and Name are copied even when they are null.
								internalAmountData.setSzScanmanFieldError(amountDataDetail.getError());							
								// A null invoice value skips the setter, leaving that target field
								// as it was. A value of 256 characters or fewer is copied, and a
								// longer one is replaced by the string "0": a 300-character value
								// arrives as "0", while a 256-character value is kept whole.
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName1(amountDataDetail.getName());
								// The OCR value follows the same rule: null skips the setter, and
								// anything longer than 256 characters becomes "0".
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue(amountDataDetail.getOcrValue());
								}		 

							}//End 0
							//-----------Begin scanmanFields at index 1------------
							if(x==1){
								// Position 1 repeats the position 0 rules with the suffix 2
								// setters, including the 256-character cap on invoice and OCR
								// values.
								internalAmountData.setSzScanmanFieldError2(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon2("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon2(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName2(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue2("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue2(amountDataDetail.getOcrValue());
								}	
 
							}//End 1
							//-----------Begin scanmanFields at index 2------------
							if(x==2){
								internalAmountData.setSzScanmanFieldError3(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon3("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon3(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName3(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue3("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue3(amountDataDetail.getOcrValue());
								}	 
 
							}//End 2
							//-----------Begin scanmanFields at index 3------------
							if(x==3){
								internalAmountData.setSzScanmanFieldError4(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon4("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon4(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName4(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue4("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue4(amountDataDetail.getOcrValue());
								}	  
 
							}//End 3
							//-----------Begin scanmanFields at index 4------------
							if(x==4){
								internalAmountData.setSzScanmanFieldError5(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon5("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon5(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName5(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue5("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue5(amountDataDetail.getOcrValue());
								}	 

							}//End 4
							//-----------Begin scanmanFields at index 5------------
							if(x==5){
								internalAmountData.setSzScanmanFieldError6(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon6("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon6(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName6(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue6("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue6(amountDataDetail.getOcrValue());
								}	 

							}//End 5
							//-----------Begin scanmanFields at index 6------------
							if(x==6){
								internalAmountData.setSzScanmanFieldError7(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon7("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon7(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName7(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue7("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue7(amountDataDetail.getOcrValue());
								}	 

							}//End 6
							//-----------Begin scanmanFields at index 7------------
							if(x==7){
								internalAmountData.setSzScanmanFieldError8(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon8("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon8(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName8(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue8("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue8(amountDataDetail.getOcrValue());
								}	 

							}//End 7
							//-----------Begin scanmanFields at index 8------------
							if(x==8){
								internalAmountData.setSzScanmanFieldError9(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon9("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon9(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName9(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue9("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue9(amountDataDetail.getOcrValue());
								}	 

							}//End 8
							//-----------Begin scanmanFields at index 9------------
							if(x==9){
								// Position 9 is the last amount slot and writes the suffix 10
								// setters under the same null and length rules.
								internalAmountData.setSzScanmanFieldError10(amountDataDetail.getError());
								
								if(amountDataDetail.getInvoiceValue() != null){
								   	if(amountDataDetail.getInvoiceValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldInvoiceCanon10("0");
								    	else
								    		internalAmountData.setSzScanmanFieldInvoiceCanon10(amountDataDetail.getInvoiceValue());
								}
								internalAmountData.setSzScanmanFieldName10(amountDataDetail.getName());
								if(amountDataDetail.getOcrValue() != null){
								   	if(amountDataDetail.getOcrValue().length() > 256)
								    		internalAmountData.setSzScanmanFieldOCRValue10("0");
								    	else
								    		internalAmountData.setSzScanmanFieldOCRValue10(amountDataDetail.getOcrValue());
								}	 

							}//End 9
						
						}//End Loop 2
		
				// The object is added only after all of its fields are written, and only for
				// entries whose field array was non-null.
				amountDataList.add(internalAmountData);
				}//End Null Condition Testing		
					
			}//End Loop 1
			
			// The list is handed over once, after every amount entry has been processed, in the
			// order the entries were read.
			vo.setInternalAmountsFieldData(amountDataList);
		 }//End Null Condition Testing
		
		/* End Mapping of Amount Fields: Outer With List */	
		
		
		/* Begin Mapping of LineItem Fields: Outer With List */

		
		LineVO[] lineItemsFields = this.getLineItems().getLineItem();
		
		// This stage mirrors the amount stage. A null line item array skips it entirely, and a
		// non-null one, even an empty one, leads to a list being passed to
		// setInternalLineItemsFieldData.
		if(this.getLineItems().getLineItem() != null){
			ArrayList lineItemDataList = new ArrayList();
			//Begin Loop1: Loop for all the line items in the Scanman XML
			for(int i= 0; i<lineItemsFields.length; i++){
				// Each line entry must be non-null. An entry with a null field array contributes
				// nothing, which shifts the later entries down by one in the list.
				LineVO lineItemData = this.getLineItems().getLineItem(i);
				LineItemDataVO[] lineItemDataDetailFields = lineItemData.getLineItemField();
	
				if(lineItemData.getLineItemField() != null){
		  			// One target object is made for each line entry that has a field array.
		  			InternalScanmanLineItemsFieldsVO internalLineItemData = new InternalScanmanLineItemsFieldsVO();			
		

				//Start Loop 2: Loop for the fields in the LineItem
				for(int j= 0; j<lineItemDataDetailFields.length; j++){
					LineItemDataVO lineItemDataDetail = lineItemData.getLineItemField(j);
					// Only positions 0 to 9 map to setters, using separate if tests as in the
					// other stages.
					int x = j;
				
				//-----------Begin scanmanLineItemsFields at index 0------------
					if(x==0){
					    	// Unlike the amount stage, invoice and OCR values here are copied with
					    	// no null test and no 256-character cap, so nulls reach the setters
					    	// and long values pass unchanged. Position 0 uses the unsuffixed
					    	// Error, InvoiceCanon and OCRValue setters with Name1.
					    	internalLineItemData.setSzScanmanFieldError(lineItemDataDetail.getError());
					    	internalLineItemData.setSzScanmanFieldInvoiceCanon(lineItemDataDetail.getInvoiceValue());
						internalLineItemData.setSzScanmanFieldName1(lineItemDataDetail.getName());
						internalLineItemData.setSzScanmanFieldOCRValue(lineItemDataDetail.getOcrValue());		 
					}//End 0

					//-----------Begin scanmanLineItemsFields at index 1------------
					if(x==1){
					   	// Position 1 writes the suffix 2 setters, and each later position j uses
					   	// suffix j+1.
					   	internalLineItemData.setSzScanmanFieldError2(lineItemDataDetail.getError());
					    	internalLineItemData.setSzScanmanFieldInvoiceCanon2(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName2(lineItemDataDetail.getName());
					    	internalLineItemData.setSzScanmanFieldOCRValue2(lineItemDataDetail.getOcrValue());
					}//End 1
					//-----------Begin scanmanLineItemsFields at index 2------------
					if(x==2){
					    	internalLineItemData.setSzScanmanFieldError3(lineItemDataDetail.getError());
					     	internalLineItemData.setSzScanmanFieldInvoiceCanon3(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName3(lineItemDataDetail.getName());
					    	internalLineItemData.setSzScanmanFieldOCRValue3(lineItemDataDetail.getOcrValue());

					}//End 2
					//-----------Begin scanmanLineItemsFields at index 3------------
					if(x==3){
					    	internalLineItemData.setSzScanmanFieldError4(lineItemDataDetail.getError());
					     	internalLineItemData.setSzScanmanFieldInvoiceCanon4(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName4(lineItemDataDetail.getName());
					    	internalLineItemData.setSzScanmanFieldOCRValue4(lineItemDataDetail.getOcrValue());
					}//End 3
					
					//-----------Begin scanmanLineItemsFields at index 4------------
					if(x==4){
					    	internalLineItemData.setSzScanmanFieldError5(lineItemDataDetail.getError());
					    	internalLineItemData.setSzScanmanFieldInvoiceCanon5(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName5(lineItemDataDetail.getName());
					    	internalLineItemData.setSzScanmanFieldOCRValue5(lineItemDataDetail.getOcrValue());

					}//End 4

					//-----------Begin scanmanLineItemsFields at index 5------------
					if(x==5){
					    	internalLineItemData.setSzScanmanFieldError6(lineItemDataDetail.getError());
					     	internalLineItemData.setSzScanmanFieldInvoiceCanon6(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName6(lineItemDataDetail.getName());
					    	internalLineItemData.setSzScanmanFieldOCRValue6(lineItemDataDetail.getOcrValue());
					}//End 5
					//-----------Begin scanmanLineItemsFields at index 6------------
					if(x==6){
					    	internalLineItemData.setSzScanmanFieldError7(lineItemDataDetail.getError());
					    	internalLineItemData.setSzScanmanFieldInvoiceCanon7(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName7(lineItemDataDetail.getName());
						internalLineItemData.setSzScanmanFieldOCRValue7(lineItemDataDetail.getOcrValue());
					}//End 6
					//-----------Begin scanmanLineItemsFields at index 7------------
					if(x==7){
					    	internalLineItemData.setSzScanmanFieldError8(lineItemDataDetail.getError());
					    	internalLineItemData.setSzScanmanFieldInvoiceCanon8(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName8(lineItemDataDetail.getName());
					    	internalLineItemData.setSzScanmanFieldOCRValue8(lineItemDataDetail.getOcrValue());
					}//End 7
					//-----------Begin scanmanLineItemsFields at index 8------------
					if(x==8){
					    	internalLineItemData.setSzScanmanFieldError9(lineItemDataDetail.getError());
					     	internalLineItemData.setSzScanmanFieldInvoiceCanon9(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName9(lineItemDataDetail.getName());
						internalLineItemData.setSzScanmanFieldOCRValue9(lineItemDataDetail.getOcrValue());
					}//End 8
					//-----------Begin scanmanLineItemsFields at index 9------------
					if(x==9){
					    	// Position 9 is the highest line item slot and writes the suffix 10
					    	// setters.
					    	internalLineItemData.setSzScanmanFieldError10(lineItemDataDetail.getError());
					     	internalLineItemData.setSzScanmanFieldInvoiceCanon10(lineItemDataDetail.getInvoiceValue());
					     	internalLineItemData.setSzScanmanFieldName10(lineItemDataDetail.getName());
						internalLineItemData.setSzScanmanFieldOCRValue10(lineItemDataDetail.getOcrValue());
					}//End 9	
				}//End Loop 2

				// The object is stored after its fields are filled, in the order the line entries
				// were read.
				lineItemDataList.add(internalLineItemData);
				}//End Null Condition Testing
		
			}//End Loop 1
		
			// The list is handed over once all line entries are processed. This is the last stage
			// before the message list is returned.
			vo.setInternalLineItemsFieldData(lineItemDataList);
		}//End Null Condition Testing
		
		/*************End of Mapping of LineItem Fields: Outer With List**************/		
	
		
	
		return returnMessages;
	}



	/**
	 * 
	 * @param originalFileName
	 */
	public void setOriginalFileName(String originalFileName) {		
		// Stored as given, null included; mapping passes it straight to the target.
		this.originalFileName = originalFileName;
	}


	/**
	 * 
	 * @return The original file name.
	 */
	public String getOriginalFileName() {
		return originalFileName;
	}

	/**
	 * @param fields the fields to set
	 */
	public void setFields(HeaderFieldsVO fields) {
		// Replacing the header group with null makes the next mapFromPublished call throw, because
		// the header stage reads the group without a check.
		this.fields = fields;
	}

	/**
	 * @return the fields
	 */
	public HeaderFieldsVO getFields() {
		// Called several times in each mapping run: once to fetch the array, once for the null
		// test, and once for each element read by index.
		return fields;
	}

	/**
	 * @param auditFields the auditFields to set
	 */
	public void setAuditFields(AuditFieldsVO auditFields) {
		// The value must stay non-null for mapping, which reads the audit group without a check
		// right after the header stage.
		this.auditFields = auditFields;
	}

	/**
	 * @return the auditFields
	 */
	public AuditFieldsVO getAuditFields() {
		return auditFields;
	}

	/**
	 * @param lineItems the lineItems to set
	 */
	public void setLineItems(LineItemsVO lineItems) {
		// The value must stay non-null for mapping. A null here fails only in the last stage,
		// after the other groups have already been written to the target.
		this.lineItems = lineItems;
	}

	/**
	 * @return the lineItems
	 */
	public LineItemsVO getLineItems() {
		return lineItems;
	}

	/**
	 * @param amounts the amounts to set
	 */
	public void setAmounts(AmountsVO amounts) {
		// The value must stay non-null, because the amount stage reads it without a check after
		// attachments have been mapped.
		this.amounts = amounts;
	}

	/**
	 * @return the amounts
	 */
	public AmountsVO getAmounts() {
		return amounts;
	}

	/**
	 * @param attachments the attachments to set
	 */
	public void setAttachments(AttachmentsVO  attachments) {
		// Null is accepted here; mapping then skips the attachment stage and moves on to amounts.
		this.attachments= attachments;
	}

	/**
	 * @return the attachments
	 */
	public AttachmentsVO  getAttachments() {
		// Returns the held reference, which may be null; mapping tests it before use.
		return attachments;
	}
	
	/**
	 * @param errorMessage
	 */
	public void setErrorMessage(String errorMessage) {
		// During mapping this value is written to the target's fault description.
		this.errorMessage = errorMessage;
	}
	/**
	 * @return errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	/**
	 * @param errorCode
	 */
	public void setErrorCode(String errorCode) {
		// During mapping this value is written to the target's fault code.
		this.errorCode = errorCode;
	}

	/**
	 * @return errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}
	
	/**
	 * @param transactionOriginator
	 */
	public void setTransactionOriginator(String transactionOriginator) {
		// Copied unchanged onto the target's transaction originator during mapping.
		this.transactionOriginator = transactionOriginator;
	}

	/**
	 * @return transactionOriginator
	 */
	public String getTransactionOriginator() {
		return transactionOriginator;
	}
}
