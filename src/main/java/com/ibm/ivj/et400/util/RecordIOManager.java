package com.ibm.ivj.et400.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings of a record I/O manager: the class that keeps them, the server and user, the
 * database file and its access, the record format and columns, and the condition class with its
 * conditions. The customizer and the property editor edit them; the editor saves them, serialized,
 * zipped and encoded, in the serializedData method of a generated subclass of
 * RecordIOManagerSerializedData, and new RecordIOManager("pkg.Cls") restores them.
 */
public class RecordIOManager implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;

	private String recIOMgrClassName = "";
	private String recIOMgrPackageName = "";
	private String checkConditionClassName = "";
	private String checkConditionPackageName = "";
	private String server = "";
	private String userid = "";
	/** Never saved in a generated class. */
	private transient String password = "";
	private String fileName = "";
	private String library = "";
	private String journal = "";
	private String journalLibrary = "";
	private String recordFormatName = "";
	/** Indexes of the editor's combos; commit level 3 is no commitment control. */
	private int fileAccessType = 0;
	private int openType = 0;
	private int commitLockLevel = 3;
	private int packetSize = 1;
	private boolean ascendingOrder = true;
	private boolean conditionChanged = false;
	/** The ACondition list of a generated condition class; null when a class was picked. */
	private ArrayList conditionList = null;
	private ArrayList selectedColumnNames = new ArrayList();
	private ArrayList availableColumnStringList = new ArrayList();
	private ArrayList recFormatStringList = new ArrayList();
	private int debugLevel = 0;

	public RecordIOManager() {
		super();
	}

	/**
	 * Creates the manager whose settings the class named extendedName keeps, as "pkg.Cls".
	 */
	public RecordIOManager(String extendedName) {
		this();
		int dot = extendedName.lastIndexOf('.');
		setRecIOMgrClassName(extendedName.substring(dot + 1));
		setRecIOMgrPackageName(dot < 0 ? "" : extendedName.substring(0, dot));
		try {
			RecordIOManager saved = (RecordIOManager) restoreInfoBlock("serializedData");
			if (saved != null)
				copySettings(saved);
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	/**
	 * Answers a copy with its own lists, so that edits of the copy leave this manager as it is.
	 */
	public Object clone() {
		try {
			RecordIOManager c = (RecordIOManager) super.clone();
			c.selectedColumnNames = new ArrayList(selectedColumnNames);
			c.availableColumnStringList = new ArrayList(availableColumnStringList);
			c.recFormatStringList = new ArrayList(recFormatStringList);
			if (conditionList != null) {
				c.conditionList = new ArrayList();
				for (int i = 0; i < conditionList.size(); i++)
					c.conditionList.add(((ACondition) conditionList.get(i)).clone());
			}
			return c;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	private void copySettings(RecordIOManager r) {
		recIOMgrClassName = r.recIOMgrClassName;
		recIOMgrPackageName = r.recIOMgrPackageName;
		checkConditionClassName = r.checkConditionClassName;
		checkConditionPackageName = r.checkConditionPackageName;
		server = r.server;
		userid = r.userid;
		fileName = r.fileName;
		library = r.library;
		journal = r.journal;
		journalLibrary = r.journalLibrary;
		recordFormatName = r.recordFormatName;
		fileAccessType = r.fileAccessType;
		openType = r.openType;
		commitLockLevel = r.commitLockLevel;
		packetSize = r.packetSize;
		ascendingOrder = r.ascendingOrder;
		conditionChanged = r.conditionChanged;
		conditionList = r.conditionList;
		selectedColumnNames = r.selectedColumnNames;
		availableColumnStringList = r.availableColumnStringList;
		recFormatStringList = r.recFormatStringList;
		debugLevel = r.debugLevel;
	}

	private static String extendedName(String packageName, String className) {
		if (className == null || className.equals(""))
			return "";
		if (packageName == null || packageName.equals(""))
			return className;
		return packageName + "." + className;
	}

	/**
	 * Loads the class named by the extended name, calls its no-argument method methodName and
	 * answers the manager that the returned text holds, encoded, zipped and serialized. Answers
	 * null when there is no name, no such class or no data.
	 */
	public Object restoreInfoBlock(String methodName) throws SerializedDataException {
		String name = getRecIOMgrExtendedName();
		if (name.equals(""))
			return null;
		Class cls;
		try {
			cls = currentClass(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
		try {
			String data = (String) cls.getMethod(methodName).invoke(cls.getDeclaredConstructor().newInstance());
			if (data == null || data.equals(""))
				return null;
			byte[] bytes = UtilitiesBase.unzipData(UtilitiesBase.decodeData(data));
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
				return in.readObject();
			}
		} catch (Exception e) {
			throw new SerializedDataException(name + "." + methodName + ": " + e);
		}
	}

	/**
	 * Answers the class as its class file holds it now: a class generated again while the program
	 * runs is read again, so its latest data is seen.
	 */
	private static Class currentClass(String name) throws ClassNotFoundException {
		Class cls = Class.forName(name);
		ClassLoader loader = cls.getClassLoader();
		URL file = loader == null ? null : loader.getResource(name.replace('.', '/') + ".class");
		if (file == null)
			return cls;
		try (InputStream in = file.openStream()) {
			byte[] b = in.readAllBytes();
			return new ClassLoader(loader) {
				Class define() {
					return defineClass(name, b, 0, b.length);
				}
			}.define();
		} catch (Exception | LinkageError e) {
			return cls;
		}
	}

	public boolean getAscendingOrder() {
		return ascendingOrder;
	}

	public List getAvailableColumnStringList() {
		return availableColumnStringList;
	}

	public String getCheckConditionClassName() {
		return checkConditionClassName;
	}

	/** Answers "pkg.Cls" of the condition class, or "" when none is set. */
	public String getCheckConditionExtendedName() {
		return extendedName(checkConditionPackageName, checkConditionClassName);
	}

	public String getCheckConditionPackageName() {
		return checkConditionPackageName;
	}

	public int getCommitLockLevel() {
		return commitLockLevel;
	}

	public boolean getConditionChanged() {
		return conditionChanged;
	}

	public ArrayList getConditionList() {
		return conditionList;
	}

	/** Answers the IFS path of the database file, /QSYS.LIB/LIB.LIB/FILE.FILE. */
	public String getDatafileName() {
		return "/QSYS.LIB/" + library.toUpperCase() + ".LIB/" + fileName.toUpperCase() + ".FILE";
	}

	public int getDebugLevel() {
		return debugLevel;
	}

	public int getFileAccessType() {
		return fileAccessType;
	}

	public String getFileName() {
		return fileName;
	}

	public String getJournal() {
		return journal;
	}

	public String getJournalLibrary() {
		return journalLibrary;
	}

	public String getLibrary() {
		return library;
	}

	public int getOpenType() {
		return openType;
	}

	public int getPacketSize() {
		return packetSize;
	}

	public String getPassword() {
		return password;
	}

	public List getRecFormatStringList() {
		return recFormatStringList;
	}

	public String getRecIOMgrClassName() {
		return recIOMgrClassName;
	}

	/** Answers "pkg.Cls" of the class that keeps these settings, or "" when none is set. */
	public String getRecIOMgrExtendedName() {
		return extendedName(recIOMgrPackageName, recIOMgrClassName);
	}

	public String getRecIOMgrPackageName() {
		return recIOMgrPackageName;
	}

	public String getRecordFormatName() {
		return recordFormatName;
	}

	public List getSelectedColumnNames() {
		return selectedColumnNames;
	}

	public String getServer() {
		return server;
	}

	public String getUserid() {
		return userid;
	}

	public void setAscendingOrder(boolean value) {
		ascendingOrder = value;
	}

	public void setCheckConditionClassName(String name) {
		checkConditionClassName = name;
	}

	public void setCheckConditionPackageName(String name) {
		checkConditionPackageName = name;
	}

	public void setCommitLockLevel(int level) {
		commitLockLevel = level;
	}

	public void setConditionChanged(boolean value) {
		conditionChanged = value;
	}

	public void setConditionList(ArrayList list) {
		conditionList = list;
	}

	public void setFileAccessType(int type) {
		fileAccessType = type;
	}

	public void setFileName(String name) {
		fileName = name;
	}

	public void setJournal(String name) {
		journal = name;
	}

	public void setJournalLibrary(String name) {
		journalLibrary = name;
	}

	public void setLibrary(String name) {
		library = name;
	}

	public void setOpenType(int type) {
		openType = type;
	}

	public void setPacketSize(int size) {
		packetSize = size;
	}

	public void setPassword(String value) {
		password = value;
	}

	public void setRecIOMgrClassName(String name) {
		recIOMgrClassName = name;
	}

	public void setRecIOMgrPackageName(String name) {
		recIOMgrPackageName = name;
	}

	public void setRecordFormatName(String name) {
		recordFormatName = name;
	}

	public void setServer(String name) {
		server = name;
	}

	public void setUserid(String name) {
		userid = name;
	}
}
