/*
 * Wraps a generated CRE_NODE, which compares a subject data structure object with a predicate one
 * and also carries a comparison type, a logical operator to the next node, a data type and a
 * protected flag. The default values for the operator, comparison type and flag are read once from
 * a freshly built CRE_NODE. The getters return those defaults when the element is null, and the
 * setters clear the element when they are given a default. The subject and predicate are kept both
 * as DataStructObject wrappers and as the DSOBJ inside ZSubject and ZPredicate, and each setter
 * updates both. Objects passed to those setters must also be ICastorWrapper instances holding a
 * DSOBJ.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ZPredicate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ZSubject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODEECompTypeType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.CRE_NODELogicOpType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/** 
 * This class represents the CRE_NODE XML elements which is found as children of CRE_HEADER. . 
 */
public class CriteriaNodeCbImpl implements ICriteriaNode, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaNodeCbImpl.class.getName());
    
    /**
     * The static block calls toString on the fresh CRE_NODE's LogicOp and ECompType, so it
     * requires that both are non-null in a newly built CRE_NODE.
     */
    private static final LOGICAL_OP default_nextOperator;
    private static final CRECOMPREL default_compType;
    private static final boolean default_protectedFlag ;
    static{
    	CRE_NODE tmp = new CRE_NODE();
    	default_nextOperator = LOGICAL_OP.getEnumFromLabel(tmp.getLogicOp().toString());
    	default_compType = CRECOMPREL.getEnumFromLabel(tmp.getECompType().toString());
    	default_protectedFlag = tmp.getBProtected();
    }
    /**
     * Castor CRE_NODE instance which this CriteriaNodeCbImpl wraps.
     */
    private CRE_NODE thisCRENode;
    /**
     * These are left null by the no-argument constructor until setPredicate or setSubject is
     * called.
     */
    private DataStructObject predicate;
    private DataStructObject subject;
    

    /** 
     * Creates a new CRE_NODE with empty subject and predicate elements
     *
     */
    public CriteriaNodeCbImpl()  {
        // Creates empty ZSubject and ZPredicate holders so that setSubject and setPredicate can
        // write a DSOBJ into them without a null check.
        thisCRENode = new CRE_NODE();
        ZSubject dsosbj=new ZSubject();
        ZPredicate ds1=new ZPredicate();
        thisCRENode.setZSubject(dsosbj);
        thisCRENode.setZPredicate(ds1);
    }

    public CriteriaNodeCbImpl(CRE_NODE ctr_node) {

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new CriteriaNodeCbImpl(CRE_NODE)", null, null, null);
        }
            
        thisCRENode = ctr_node ;
        // The wrapping constructor requires the CRE_NODE to already have ZPredicate and ZSubject
        // children.
        predicate=DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisCRENode.getZPredicate().getDSOBJ());
        subject=DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisCRENode.getZSubject().getDSOBJ());
    }

    public LOGICAL_OP getNextOperator(){
    	if(null== thisCRENode.getLogicOp())return default_nextOperator;
        return LOGICAL_OP.getEnumFromLabel(thisCRENode.getLogicOp().toString()) ;    
    }
    
    /**
     * Both null and the default operator clear LogicOp, and getNextOperator then returns the
     * default. Any other operator is converted to the generated type through its string label.
     */
    public void setNextOpearator(LOGICAL_OP op){
    	if(null==op||op== default_nextOperator)thisCRENode.setLogicOp(null);
    	else{
    		final CRE_NODELogicOpType logicAnd = CRE_NODELogicOpType.fromValue(op.toString()+"");
    		thisCRENode.setLogicOp(logicAnd);
    	}
    }

    public DataStructObject getSubject() {
        return subject;
    }

    public  void setSubject(DataStructObject aSubject ){
    	if(aSubject==null)throw new IllegalArgumentException("aSubject cannot be null");
        // The cast needs a wrapper whose Castor object is a DSOBJ. The XML side is written before
        // the cached wrapper, so a failing cast leaves both unchanged.
        thisCRENode.getZSubject().setDSOBJ((DSOBJ)((ICastorWrapper) aSubject).getCastorObject());
    	this.subject  = aSubject;
    }
    
    public CRECOMPREL getCompType() {
    	if(null== thisCRENode.getECompType())return default_compType;
        return CRECOMPREL.getEnumFromLabel(thisCRENode.getECompType().toString()) ;
    }
    
    /**
     * Passing the default comparison type clears ECompType instead of writing it.
     */
    public void setCompType(CRECOMPREL comp){
    	if(comp==default_compType)thisCRENode.setECompType(null);
    	else{
    		final CRE_NODEECompTypeType logicAnd = CRE_NODEECompTypeType.fromValue(comp.toString()+"");
    		thisCRENode.setECompType(logicAnd);
    	}
    }
    
    /**
     * Requires IdEVDT to be set on the node, since its string label is read directly.
     */
    public JdeEVDT getDataType(){
    	return JdeEVDT.getEnumFromLabel(thisCRENode.getIdEVDT().toString());
    }
    public void setDataType(JdeEVDT dt) {
    	thisCRENode.setIdEVDT(EVDT.fromValue(dt.toString()));
    }

    /**
     *  @return string data structure object
     */
    public DataStructObject getPredicate() {
        return predicate;
    }

    public void setPredicate(DataStructObject aPredicate){
    	if(aPredicate==null)throw new IllegalArgumentException("aPredicate cannot be null");
        // Follows the same order and cast rule as setSubject.
        thisCRENode.getZPredicate().setDSOBJ((DSOBJ)((ICastorWrapper) aPredicate).getCastorObject());
    	this.predicate=aPredicate;
    }

    /**
     * @return true if this node is protected
     */
    public boolean isProtected() {
    	
       return thisCRENode.getBProtected();
    }
    /**
     * A flag equal to the default deletes the BProtected element instead of writing it.
     */
    public void setProtectedFlag(boolean protectedFlag) {
    	if(protectedFlag!=default_protectedFlag)thisCRENode.setBProtected(protectedFlag);
    	else thisCRENode.deleteBProtected();
        
    }
    public Object getCastorObject() {
        return thisCRENode;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("ICriteriaNode", this);
    }
}
