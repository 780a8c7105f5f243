package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.database.base.JDBCompositeSelection;
import com.jdedwards.database.base.JDBDatabaseObject;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;
import com.jdedwards.database.base.JDBKeySelection;
import com.jdedwards.database.base.JDBResultSet;
import com.jdedwards.database.base.JDBSelection;
import com.jdedwards.database.base.JDBSort;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessJDBjMethods;
import com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite;
import com.drarirex.pt.e1.base.metadata.dataAccess.workflow.WorkflowPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * Implementation of 'JDESpecAccess' providing the key JDESpecAccess
 * functionality absent provider-specific specifics.
 * 
 */
public class SpecAccessImpl implements JDESpecAccess, SpecAccessJDBjMethods, SpecAccessWrite {
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecAccessImpl.class.getName());
  /** My parent repository. */
  private JDESpecDBRepository myRepository;
  /** The table related object. */
  private SpecDatabaseService databaseService;
  /** Spec associated with my database table related object. */
  private JdeSpecType mySpecType;

  /**
   * Default construction; derived classes must call initialize.
   */
  protected SpecAccessImpl() {
    super();
  }

  /**
   * Construction.
   * @param aParent parent JDESpecDBRepository
   * @param aSpecType spec to be manipulated
   * @throws JDESpecException if the instance can't be constructed.
   */
  public SpecAccessImpl(final JDESpecDBRepository aParent, final JdeSpecType aSpecType) throws JDESpecException {
    super();
    // Only this constructor rejects a null repository; initialize itself does not check it.
    if(null == aParent) {
      throw new IllegalArgumentException("SpecAccessImpl() - repository cannot be null.");
    }
    initialize(aParent, aSpecType);
  }

  /**
   * Complete the initialization of this object.
   * 
   * @param aParent 		the parent JDESpecRepository
   * @param aSpecType 	the spec to be manipulated
   * @throws				JDESpecException if one occurs
   */
  protected void initialize(final JDESpecDBRepository aParent, final JdeSpecType aSpecType) throws JDESpecException {
    myRepository = aParent;
    // createSpecDatabaseService is overridable and runs from the constructor, so an override sees
    // subclass fields not yet initialized. If it throws, myRepository is already set but the other
    // two fields keep their earlier values.
    databaseService = createSpecDatabaseService(aSpecType);
    mySpecType = aSpecType;
  }

  /**
   * Answers the SpecDatabaseService that this result set access is using.
   * 
   * @return 	the SpecDatabaseService that this result set access is using.
   */
  protected SpecDatabaseService getDatabaseService() {
    return databaseService;
  }
  
  /**
   * Answers the JDESpecRepository that this result set access is using.
   * 
   * @return 	the JDESpecRepository that this result set access is using.
   */
  protected JDESpecDBRepository getRepository() {
    return myRepository;
  }

  /**
   * @see JDESpecAccess#count().
   */
  public long count() throws JDESpecException {
    // Keyless overloads pass a null key and zero columns; the full overload accepts a null key
    // selection and then filters only by the caller's selection.
    return count(null, 0, null);
  }

  /**
   * @see JDESpecAccess#count(JDBSelection).
   */
  public long count(final JDBSelection aSelection) throws JDESpecException {
    return count(null, 0, aSelection);
  }

  /**
   * @see JDESpecAccess#count(JDESpecKey).
   */
  public long count(final JDESpecKey aSpecKey) throws JDESpecException {
    // Reads the column count from the key, so a null key throws NullPointerException here instead
    // of reaching the full overload.
    return count(aSpecKey, aSpecKey.getColumnCount(), null);
  }

  /**
   * @see JDESpecAccess#count(JDESpecKey,int).
   */
  public long count(final JDESpecKey aSpecKey, final int aNumColumns) throws JDESpecException {
    return count(aSpecKey, aNumColumns, null);
  }

  /**
   * @see JDESpecAccess#count(JDESpecKey,JDBSelection).
   */
  public long count(final JDESpecKey aSpecKey, final JDBSelection aSelection) throws JDESpecException {
    return count(aSpecKey, aSpecKey.getColumnCount(), aSelection);
  }

  /**
   * @see JDESpecAccess#count(JDESpecKey,int,JDBSelection).
   */
  public long count(final JDESpecKey aSpecKey, final int aNumColumns, final JDBSelection aSelection)
      throws JDESpecException {

    if(sE1Logger.isDebug()) {
      StringBuffer b = new StringBuffer(286);
      b.append(" Entering JDESpecAccess.getCount() with specKey = ");
      b.append(aSpecKey);
      b.append(",columnCount = ");
      b.append(aNumColumns);
      b.append(",JDBSelection = ");
      b.append(aSelection);
      sE1Logger.debug(25, b.toString(), null, null, null);
    }

    long ret = 0;

    // Create the selection to use for the count operation.  This should
    // create a selections based on the key if there is one and also use
    // the selection passed into this count method.
    JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
    // Only non-null parts join the composite; with no key selection and no caller selection, an
    // empty composite is passed to the count.
    JDBKeySelection keySelection = databaseService.newKeySelection(aSpecKey, aNumColumns);
    if(keySelection != null)
      compositeSelection.addSelection(keySelection);
    if(aSelection != null)
      compositeSelection.addSelection(aSelection);

    // Do the count operation providing the created selection.
    if(sE1Logger.isDebug()) {
      StringBuffer b = new StringBuffer(286);
      b.append(" Performing JDBj count operation on table = ");
      b.append(databaseService.getDatabaseObject());
      b.append(" with selection = ");
      b.append(compositeSelection);
      sE1Logger.debug(25, b.toString(), null, null, null);
    }
    try {
      // The key selection is passed separately so an override can use it on its own; the base
      // countTemplate ignores it.
      ret = countTemplate(compositeSelection, keySelection);
    }
    catch(JDBException e1) {
      // Only JDBException is wrapped, tagged with the spec type; runtime exceptions propagate
      // unchanged.
      throw new JDESpecException(JDESpecErrorCode.JDBj_SELECT_FAILURE, e1, mySpecType);
    }

    if(sE1Logger.isDebug()) {
      StringBuffer b = new StringBuffer(286);
      b.append(" Exiting JDESpecAccess.getCount() with ");
      b.append(ret);
      b.append(" rows.");
      sE1Logger.debug(25, b.toString(), null, null, null);
    }

    return ret;
  }

  /**
   * @see JDESpecAccess#select().
   */
  public JDESpecResultSet select() throws JDESpecException {
    return select(null, 0, null, null);
  }

  /**
   * @see JDESpecAccess#select(JDBSelection).
   */
  public JDESpecResultSet select(final JDBSelection aSelection) throws JDESpecException {
    return select(null, 0, aSelection, null);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey) throws JDESpecException {
    return select(aSpecKey, aSpecKey.getColumnCount(), null, null);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,int).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final int aNumColumns) throws JDESpecException {
    return select(aSpecKey, aNumColumns, null, null);
  }

  /**
   * @see JDESpecAccess#select(JDBSort).
   */
  public JDESpecResultSet select(final JDBSort aSort) throws JDESpecException {
    return select(null, 0, null, aSort);
  }

  /**
   * @see JDESpecAccess#select(JDBSelection,JDBSort).
   */
  public JDESpecResultSet select(final JDBSelection aSelection, final JDBSort aSort) throws JDESpecException {
    return select(null, 0, aSelection, aSort);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,JDBSelection).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final JDBSelection aSelection) throws JDESpecException {
    return select(aSpecKey, aSpecKey.getColumnCount(), aSelection, null);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,int,JDBSelection).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final int aNumColumns, final JDBSelection aSelection)
      throws JDESpecException {
    return select(aSpecKey, aNumColumns, aSelection, null);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,JDBSort).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final JDBSort aSort) throws JDESpecException {
    return select(aSpecKey, aSpecKey.getColumnCount(), null, aSort);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,int,JDBSort).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final int aNumColumns, final JDBSort aSort)
      throws JDESpecException {
    return select(aSpecKey, aNumColumns, null, aSort);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,JDBSelection,JDBSort).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final JDBSelection aSelection, final JDBSort aSort)
      throws JDESpecException {
    return select(aSpecKey, aSpecKey.getColumnCount(), aSelection, aSort);
  }

  /**
   * @see JDESpecAccess#select(JDESpecKey,int,JDBSelection,JDBSort).
   */
  public JDESpecResultSet select(final JDESpecKey aSpecKey, final int aNumColumns, final JDBSelection aSelection,
      final JDBSort aSort) throws JDESpecException {

    if(sE1Logger.isDebug()) {
      StringBuffer b = new StringBuffer(286);
      b.append(" Entering JDESpecAccess.select() with specKey = ");
      b.append(aSpecKey);
      b.append(" ,columnCount = ");
      b.append(aNumColumns);
      b.append(",JDBSelection = ");
      b.append(aSelection);
      b.append(" ,JDBSort = ");
      b.append(aSort);
      sE1Logger.debug(25, b.toString(), null, null, null);
    }

    JDESpecResultSet jdeResultSet = null;

    // A caller's sort always wins. Without one, rows are ordered by the key only when a key
    // selection exists; otherwise the sort stays null.
    JDBSort jdbSort = aSort;
    JDBKeySelection keySelection = databaseService.newKeySelection(aSpecKey, aNumColumns);
    if(jdbSort == null && keySelection != null) {
      jdbSort = databaseService.newKeySortFromKey(aSpecKey, aNumColumns);
    }

    // Create the selection to use for the select operation.  This should
    // create a selections based on the key if there is one and also use
    // the selection passed into this select method.
    JDBSelection jdbSelection = null;
    // Unlike count, a lone selection is passed as is rather than wrapped in a composite, and
    // jdbSelection stays null when neither a key nor a selection is given.
    if (aSelection != null && keySelection != null) {
      JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
      compositeSelection.addSelection(keySelection);
      compositeSelection.addSelection(aSelection);
      jdbSelection = compositeSelection;
    } else if (aSelection != null) {
      jdbSelection = aSelection;
    } else if (keySelection != null) {
      jdbSelection = keySelection;
    }

    try {
      // As with count, the key selection goes separately to the template, and the base
      // implementation ignores it.
      jdeResultSet = selectTemplate(jdbSelection, keySelection, jdbSort);
    }
    catch(JDBException e1) {
      throw new JDESpecException(JDESpecErrorCode.JDBj_SELECT_FAILURE, e1, mySpecType);
    }

    if(sE1Logger.isDebug()) {
      sE1Logger.debug(25, " Exiting JDESpecAccess.select() with success.", null, null, null);
    }

    return jdeResultSet;
  }

  /**
   * @see JDESpecAccess#selectSingle(JDESpecKey).
   */
  public JDESpecData selectSingle(final JDESpecKey aSpecKey) throws JDESpecException {
    if(sE1Logger.isDebug()) {
      sE1Logger.debug(25, " Entering JDESpecAccess.selectSingle() with specKey = " + aSpecKey, null, null, null);
    }

    // Create the selection to use for the selectSingle operation.  This should
    // create a selection based on the key
    JDBCompositeSelection compositeSelection = new JDBCompositeSelection();
    // The whole key is used (getColumnCount), and a null key throws NullPointerException here.
    JDBKeySelection keySelection = databaseService.newKeySelection(aSpecKey, aSpecKey.getColumnCount());
    if(keySelection != null)
      compositeSelection.addSelection(keySelection);

    JDESpecData jdeSpecData = null;

    // Do the fetch single operation providing the created selection.
    if(sE1Logger.isDebug()) {
      StringBuffer b = new StringBuffer(286);
      b.append(" Performing JDBj fetch single operation on table = ");
      b.append(databaseService.getDatabaseObject());
      b.append(" with selection = ");
      b.append(compositeSelection);
      sE1Logger.debug(25, b.toString(), null, null, null);
    }

    try {
      // Goes straight to selectSingleTemplate, which requests one row with no sort, unlike the
      // keyed selectSingle overload below.
      jdeSpecData = selectSingleTemplate(compositeSelection);
    }
    catch(JDBException e1) {
      throw new JDESpecException(JDESpecErrorCode.JDBj_SELECT_FAILURE, e1, mySpecType);
    }

    if(sE1Logger.isDebug()) {
      sE1Logger.debug(25, " Exiting JDESpecAccess.selectSingle() with success.", null, null, null);
    }

    return jdeSpecData;
  }

  /**
   * Creates the appropriate SpecDatabaseService to use for the given spec type.
   * 
   * @param	aSpec		the spec to be manipulated.
   * @return				the populated SpecDatabaseService
   * @throws JDESpecException if the SpecDatabaseService cant be constructed.
   */
  protected SpecDatabaseService createSpecDatabaseService(final JdeSpecType aSpec) throws JDESpecException {
    return new SpecDatabaseServiceLoader().loadDatabaseService(aSpec);
  }

  /**
   * Creates the appropriate type of JDESpecResultSet.
   * 
   * @param	aResultSet		the JDBj result set to wrap.
   * @return					a SpecResultSetImpl that has been proper constructed.
   */
  protected JDESpecResultSet createSpecResultSet(final JDBResultSet aResultSet) {
    // The wrapped result set shares this object's database service and repository.
    return new SpecResultSetImpl(aResultSet, databaseService, myRepository);
  }

  /**
   * Template pattern method for the count operation.  Derived classes can
   * override this if they need to or they can rely on this method. 
   */
  protected long countTemplate(final JDBSelection aSelection, final JDBSelection aKeySelection) throws JDBException {
    long ret;

    // The repository's DBAccess is fetched on every call rather than cached.
    ret = myRepository.getDBAccess().count(databaseService.getDatabaseObject(), aSelection);

    return ret;
  }

  /**
   * Template pattern method for the select operation.  Derived classes can
   * override this if they need to or they can rely on this method.
   */
  protected JDESpecResultSet selectTemplate(JDBSelection aSelection, JDBSelection aKeySelection, JDBSort aSort)
      throws JDBException {
    JDESpecResultSet jdeResultSet;

    // Selects every field the database service lists, so rows match what newSpecData and the
    // result set expect.
    JDBResultSet jdbResultSet = myRepository.getDBAccess().select(databaseService.getDatabaseObject(), databaseService.getFields(), aSelection, aSort);
    jdeResultSet = createSpecResultSet(jdbResultSet);

    return jdeResultSet;
  }

  /**
   * Template Pattern method for the selectSingle operation.  Derived classes can
   * override this if they need to.
   */
  protected JDESpecData selectSingleTemplate(final JDBSelection aSelection) throws JDESpecException, JDBException {
    JDBFieldMap fieldMap;

    // Do the selectSingleRow operation on the database.
    fieldMap = myRepository.getDBAccess().selectSingleRow(
        databaseService.getDatabaseObject(),
        databaseService.getFields(), aSelection, null);

    return databaseService.newSpecData(fieldMap, myRepository);
  }

  /**
   * @see JDESpecAccess#selectSingle(JDESpecKey,int).
   */
  public JDESpecData selectSingle(final JDESpecKey aSpecKey, final int aNumColumns) throws JDESpecException {
    // Goes through select, so rows are ordered by the key unless no key selection exists, and only
    // the first row is returned. Any later rows are discarded.
    JDESpecResultSet sResultSet = null;
    JDESpecData loData = null;

    try {
      sResultSet = select(aSpecKey, aNumColumns);
      loData = sResultSet.fetchNext();
    }
    finally {
      // Closes the result set even when fetchNext throws; if select itself throws, there is
      // nothing to close.
      if(null != sResultSet)
        sResultSet.close();
    }

    return loData;
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#insert(IMetaDataObject).
   */
  public void insert(final IMetaDataObject aMetaDataObject) throws JDESpecException {
    // Insert and update delegate fully to the database service; no JDBException wrapping or
    // logging happens here, and the one-argument forms pass a null workflow key.
    databaseService.insert(myRepository, aMetaDataObject, null);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#insert(IMetaDataObject,WorkflowPrimarySpecKey).
   */
  public void insert(final IMetaDataObject aMetaDataObject, final WorkflowPrimarySpecKey aWorkflowKey)
      throws JDESpecException {
    databaseService.insert(myRepository, aMetaDataObject, aWorkflowKey);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#deleteAll().
   */
  public void deleteAll() throws JDESpecException {
    JDBDatabaseObject myTable = databaseService.getDatabaseObject();

    if(sE1Logger.isDebug()) {
      sE1Logger.debug(25, " Entering JDESpecAccess.deleteAll().", null, null, null);
    }
    try {
      // Passes a null selection, so no key restricts the delete.
      myRepository.getDBAccess().delete(myTable, null);
    }
    catch(JDBException e1) {
      throw new JDESpecException(JDESpecErrorCode.JDBj_DELETE_FAILURE, e1, mySpecType);
    }

    if(sE1Logger.isDebug()) {
      sE1Logger.debug(25, " Exiting JDESpecAccess.deleteAll() with success.", null, null, null);
    }
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#delete(JDESpecKey).
   */
  public void delete(final JDESpecKey aSpecKey)  throws JDESpecException {
    // Only this overload checks for a null key; delete(key, int) passes the key on unchecked.
    if(null == aSpecKey) {
      throw new IllegalArgumentException("specKey cannot be null.");
    }
    // Uses getKeyValueCount, whereas the count and select overloads use getColumnCount.
    delete(aSpecKey, aSpecKey.getKeyValueCount());
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#delete(JDESpecKey, int).
   */
  public void delete(final JDESpecKey aSpecKey, final int aColumnCount) throws JDESpecException {
    JDBKeySelection keySelection = databaseService.newKeySelection(aSpecKey, aColumnCount);
    JDBDatabaseObject myTable = databaseService.getDatabaseObject();

    try {
      // Unlike count and select, this path writes no debug log; a JDBException is wrapped as a
      // delete failure.
      myRepository.getDBAccess().delete(myTable, keySelection);
    }
    catch(JDBException e) {
      throw new JDESpecException(JDESpecErrorCode.JDBj_DELETE_FAILURE, e, mySpecType);
    }
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#update(IMetaDataObject).
   */
  public void update(final IMetaDataObject aMetaDataObject) throws JDESpecException {
    databaseService.update(myRepository, aMetaDataObject, null);
  }

  /**
   * @see com.drarirex.pt.e1.base.metadata.dataAccess.SpecAccessWrite#update(IMetaDataObject,WorkflowPrimarySpecKey).
   */
  public void update(final IMetaDataObject aMetaDataObject, final WorkflowPrimarySpecKey aWorkflowKey)
      throws JDESpecException {
    databaseService.update(myRepository, aMetaDataObject, aWorkflowKey);
  }
}
