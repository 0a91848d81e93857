package com.obrebex.dboperations;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obrebex.Eceb;
import com.obrebex.apputils.IConstant;

import java.io.File;

/**
 * The local reports database: a file of the given name under the app's database path holding the
 * reports table that DbOperations reads and writes.
 */
public class DatabaseConnection implements IConstant.IDbColumnNames, IConstant.DraftDbColumnNames {

	private final String			dbPath;
	/**
	 * One handle for all instances: each openDataBase replaces it, and closedatabase closes only
	 * the last one opened.
	 */
	private static SQLiteDatabase	database;

	private DatabaseConnection(Builder builder) {
		dbPath = builder.context.getDatabasePath(builder.name).getPath();
	}

	/**
	 * Makes the database file and, when it is not there yet, the reports table.
	 */
	public void createDataBase() {
		// openOrCreateDatabase does not make missing folders, so the database directory is made
		// first.
		new File(dbPath).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		// IF NOT EXISTS lets this run on every start and keeps an existing table with its rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_DRAFT + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ PATIENTFNAME + " TEXT, " + PATIENTLNAME + " TEXT, " + PATIENTDOB + " TEXT, " + PATIENTMOBILE + " TEXT, "
				+ PATIENTSKIN + " TEXT, " + PATIENTINTIATE + " TEXT, " + PATIENTEYECARE + " TEXT, " + PATIENTCORDCARE + " TEXT, "
				+ PATIENTVITAMIN + " TEXT, " + PATIENTEXAMINE + " TEXT, " + PATIENTTEMP + " TEXT, " + PATIENTWEIGHBABY + " TEXT, "
				+ PATIENTIMMUNISED + " TEXT, " + PATIENTDANGERS + " TEXT, " + PATIENTFOLLOUP + " TEXT, " + PATIENTCREATEDBY + " TEXT, "
				+ PATIENTPICTURE + " TEXT)");
		db.close();
	}

	/**
	 * Opens the app's database file (see Eceb.getDbInstanse) for reading and writing.
	 */
	public static SQLiteDatabase openDataBase() {
		// Uses the path held by Eceb's instance, not this one; OPEN_READWRITE without
		// CREATE_IF_NECESSARY fails when the file is not there, so createDataBase must have run.
		database = SQLiteDatabase.openDatabase(Eceb.getInstance().getDbInstanse().dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		return database;
	}

	/**
	 * Closes what openDataBase opened.
	 */
	public static void closedatabase() {
		if (database != null) {
			database.close();
		}
	}

	public static class Builder {
		private Context	context;
		private String	name;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public DatabaseConnection build() {
			return new DatabaseConnection(this);
		}
	}
}
