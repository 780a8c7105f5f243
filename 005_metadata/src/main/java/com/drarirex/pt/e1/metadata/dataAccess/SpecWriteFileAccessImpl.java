package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.fileAccess.WriteRepository;

import java.io.IOException;

/**
 * This class creates the spec of a given type in the specified exported zip file in WriteRepository.
 */
public class SpecWriteFileAccessImpl implements SpecAccessWrite {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecWriteFileAccessImpl.class.getName());
    
  private WriteRepository repository;

  private JdeSpecType specType;

  private Serializer aSerializer;

  /**
   * Constructor
   * 
   * @exception JDESpecException
   * @param typeIn
   * @param writeRep
   */
  SpecWriteFileAccessImpl(WriteRepository writeRep, JdeSpecType typeIn) throws JDESpecException {

    // Both arguments are required. Failing here keeps a half-built instance from existing before
    // the serializer lookup.
    if (writeRep == null || typeIn == null) {
      throw new IllegalArgumentException("writeRep and/or type cannot be null.");
    }

    repository = writeRep;
    specType = typeIn;

    try {
      // One Java serializer is looked up per instance and reused for every insert. If none is
      // found, construction fails with SPEC_ACCESS_LOAD_FAILED.
      aSerializer = SerializerFactory.getJavaSerializer();
    } catch (SerializerNotFoundException e) {
      throw new JDESpecException(JDESpecErrorCode.SPEC_ACCESS_LOAD_FAILED, e);
    }
    
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(25, "Created in an instance of SpecWriteFileAccessImpl with serializer - " + aSerializer, null, null, null);
    }
  }

  /**
   * insert ()
   * 
   * @see SpecAccessWrite
   * 
   * @param metadataObject
   *          IMetaDataObject
   * 
   * @exception JDESpecException
   */
  public void insert(IMetaDataObject metadataObject) throws JDESpecException {
    // A null primary spec key marks a plain insert with no workflow key.
    insert(metadataObject, null);
  }

  /**
   * insert () that accommodates workflow primary spec keys
   * 
   * @param metadataObject
   *          IMetaDataObject
   * @param primarySpecKey
   *          WorkflowPrimarySpecKey
   * 
   * @exception JDESpecException
   */
  public void insert(IMetaDataObject metadataObject, WorkflowPrimarySpecKey primarySpecKey) throws JDESpecException {
    // Object has been passed in
    if (metadataObject == null) {
      throw new IllegalArgumentException("metadataObject cannot be null.");
    }

    try {
      // Serialization and I/O failures both map to SPEC_DATA_CREATE_FAILURE, keeping the original
      // exception as the cause.
      repository.insert(metadataObject, primarySpecKey, aSerializer);

    } catch (SerializationException e) {
      throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
    } catch (IOException e) {
      throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
    }

  }

  /**
   * update() - not supported for zip file repositories.
   * 
   * @param metadataObject
   *          IMetaDataObject
   **/
  public void update(IMetaDataObject metadataObject) {
    throw new UnsupportedOperationException(
        "update(IMetaDataObject metadataObject) not implemented for zip file repositories.");
  }

  /**
   * update() that accommodates workflow primary spec keys - not supported for
   * zip file repositories.
   * 
   * @param metadataObject
   *          IMetaDataObject
   * @param primarySpecKey
   *          WorkflowPrimarySpecKey
   **/
  public void update(IMetaDataObject metadataObject, WorkflowPrimarySpecKey primarySpecKey) {
    throw new UnsupportedOperationException(
        "update(IMetaDataObject metadataObject) not implemented for zip file repositories.");
  }

  /**
   * delete()
   * 
   * @param specKey
   *          JDESpecKey
   * 
   **/
  public void delete(JDESpecKey specKey) {
    // A null specKey throws NullPointerException here. Otherwise the overload below always throws,
    // so delete never succeeds on this class.
    delete(specKey, specKey.getKeyValueCount());
  }

  /**
   * delete() - not supported for zip file repositories.
   * 
   * @param specKey
   *          JDESpecKey
   * @param columnCount
   *          int
   * 
   **/
  public void delete(JDESpecKey specKey, int columnCount) {
    throw new UnsupportedOperationException(
        "delete(JDESpecKey specKey, int columnCount) not implemented for zip file repositories.");
  }

  /**
   * deleteAll() - not supported for zip file repositories.
   **/
  public void deleteAll() {
    // Unlike the other unsupported operations, this throws IllegalStateException, so a handler
    // written for UnsupportedOperationException will not catch it.
    throw new IllegalStateException("deleteAll() not implemented for zip file repositories.");
  }

  /**
   * count(JDESpecKey specKey)
   * 
   * @return long
   * @param specKey
   *          JDESpecKey
   * @exception JDESpecException
   */
  public long count(JDESpecKey specKey) throws JDESpecException {
    long count = 0;

    // The count is taken by the key's ID string, limited to the spec type fixed at construction.
    count = repository.getCount(specKey.getIDAsString(), specType);

    return count;

  }

  /**
   * count()
   * 
   * @return long
   * @exception JDESpecException
   */
  public long count() throws JDESpecException {
    long count = 0;

    count = repository.getCount("", specType);

    return count;
  }

  /**
   * count(JDESpecKey specKey, int depth )
   * 
   * @return long
   * @param specKey
   *          JDESpecKey
   * @param depth
   *          int
   * @exception JDESpecException
   */
  public long count(JDESpecKey specKey, int depth) throws JDESpecException {
    // depth is ignored; the result always equals count(specKey).
    return count(specKey);
  }
}
