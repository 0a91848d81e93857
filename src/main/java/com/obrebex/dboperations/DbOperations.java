/*
 * Static helpers that read, insert, delete and search rows of the SQLite reports table, mapping
 * each column by name to a ReportsItems property. Each call opens the database through
 * DatabaseConnection.openDataBase itself, and the list, insert and single-report methods first
 * check that the application singleton holds a DatabaseConnection. The static cursor is shared by
 * the three query methods and is reassigned on each query. Exceptions are printed and swallowed,
 * so callers get whatever was built so far: a list, possibly empty or partial; null; or false.
 */
package com.obrebex.dboperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obrebex.Eceb;
import com.obrebex.adapter.itemproperty.ReportsItems;
import com.obrebex.apputils.IConstant;

import java.util.ArrayList;
import java.util.List;

public class DbOperations implements IConstant.IDbColumnNames, IConstant.DraftDbColumnNames {

	/**
	 * Overwritten by each query method with its own result and closed when that query completes
	 * normally.
	 */
	static Cursor	cursor	= null;

	/**
	 * Returns every report row sorted by the created_by column in descending order, as a new list
	 * that is never null.
	 */
	public static List<ReportsItems> getPostList() {
		List<ReportsItems> listReports;
		DatabaseConnection dbConnection = Eceb.getInstance().getDbInstanse();
		// Without a connection object no query runs, and the caller gets an empty list rather than
		// null.
		if (dbConnection == null) {
			listReports = new ArrayList<ReportsItems>();
		} else {
			listReports = new ArrayList<ReportsItems>();

			try {
				SQLiteDatabase db = DatabaseConnection.openDataBase();
		
				String quary = "SELECT * FROM reports ORDER BY created_by DESC";
				cursor = db.rawQuery(quary, null);
				// moveToFirst plus one moveToNext per iteration walks exactly getCount rows; for
				// three rows the loop reads rows 0, 1 and 2.
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					for (int i = 0; i < cursor.getCount(); i++) {

						ReportsItems report = new ReportsItems();

						// If a column is missing, getColumnIndex returns -1, the getter throws,
						// and the handler below leaves the list holding only the rows read so far.
						report.setId(cursor.getInt(cursor.getColumnIndex("id")));
						report.setPatientFname(cursor.getString(cursor.getColumnIndex("patient_firstname")));
						report.setPatientLname(cursor.getString(cursor.getColumnIndex("patient_lastname")));
						report.setPatientDOB(cursor.getString(cursor.getColumnIndex("patient_dob")));
						report.setPatientmobile(cursor.getString(cursor.getColumnIndex("patient_mobile")));

						report.setPatientskintoskin(cursor.getString(cursor.getColumnIndex("skin")));
						report.setPatientInitiate(cursor.getString(cursor.getColumnIndex("intiate")));
						report.setPatienteyeCare(cursor.getString(cursor.getColumnIndex("eye_care")));
						report.setPatientcordCare(cursor.getString(cursor.getColumnIndex("cord_care")));
						report.setPatientVitamin(cursor.getString(cursor.getColumnIndex("vitamin")));
						report.setPatientExamBaby(cursor.getString(cursor.getColumnIndex("examine")));
						report.setPatientTemp(cursor.getString(cursor.getColumnIndex("temperature")));
						report.setPatientweighBaby(cursor.getString(cursor.getColumnIndex("weigh_baby")));
						report.setPatientImmunised(cursor.getString(cursor.getColumnIndex("immunised")));
						report.setPatientExplained(cursor.getString(cursor.getColumnIndex("dangers")));
						report.setPatientAdvised(cursor.getString(cursor.getColumnIndex("follow_up")));
						report.setPatientCreatedDate(cursor.getString(cursor.getColumnIndex("created_by")));
						report.setPatientPicture(cursor.getString(cursor.getColumnIndex("picture")));
						listReports.add(report);
						cursor.moveToNext();

					}

				}
				cursor.close();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// closedatabase runs on both paths, while cursor.close and db.close above are
				// skipped if an exception is thrown first.
				DatabaseConnection.closedatabase();
			}
		}
		return listReports;
	}

	/**
	 * Inserts one report built from entryInfo with no id value put, and does nothing when
	 * entryInfo or the connection object is null.
	 */
	public static void insertPostToHistory(Context context, ReportsItems entryInfo) {
		Log.e("insertPostToHistory", "insertPostToHistory called ");
		if (entryInfo != null) {

			DatabaseConnection dbConnection = Eceb.getInstance().getDbInstanse();
			if (dbConnection != null) {
				SQLiteDatabase db = null;
				try {

					// Only this method calls createDataBase before opening; the read, delete and
					// search methods open the database directly.
					dbConnection.createDataBase();

					db = DatabaseConnection.openDataBase();

					ContentValues cv = new ContentValues();

					cv.put("patient_firstname", entryInfo.getPatientFname());
					cv.put("patient_lastname", entryInfo.getPatientLname());
					cv.put("patient_dob", entryInfo.getPatientDOB());
					cv.put("patient_mobile", entryInfo.getPatientmobile());
					cv.put("skin", entryInfo.getPatientskintoskin());
					cv.put("intiate", entryInfo.getPatientInitiate());
					cv.put("eye_care", entryInfo.getPatienteyeCare());
					cv.put("cord_care", entryInfo.getPatientcordCare());
					cv.put("vitamin", entryInfo.getPatientVitamin());
					cv.put("examine", entryInfo.getPatientExamBaby());
					cv.put("temperature", entryInfo.getPatientTemp());
					cv.put("weigh_baby", entryInfo.getPatientweighBaby());
					cv.put("immunised", entryInfo.getPatientImmunised());
					cv.put("dangers", entryInfo.getPatientExplained());
					cv.put("follow_up", entryInfo.getPatientAdvised());
					cv.put("created_by", entryInfo.getPatientCreatedDate());
					cv.put("picture", entryInfo.getPatientPicture());
					// insert returns the new row ID, or -1 when the row could not be inserted;
					// that value is only logged.
					long count = db.insert("reports", null, cv);

					Log.e("", "Qurery Enty number-" + count);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					DatabaseConnection.closedatabase();
				}
				// This close sits after the finally block, so it runs on success and failure
				// alike, after closedatabase.
				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * Deletes the report with the given id through a bound argument; an id that matches no row
	 * deletes nothing and raises no error.
	 */
	public static void deleteUser(int pid) {
		SQLiteDatabase db = null;
		try {

			db = DatabaseConnection.openDataBase();
			db.delete("reports", "id=?", new String[] { String.valueOf(pid) });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}

	/**
	 * Returns the report whose id equals pid, or null when no row matches or the query fails; when
	 * no DatabaseConnection exists it returns an empty ReportsItems instead of null.
	 */
	public static ReportsItems getReportListDB(int pid) {

		ReportsItems report = null;
		DatabaseConnection dbConnection = Eceb.getInstance().getDbInstanse();
		if (dbConnection == null) {
			report = new ReportsItems();
		} else {

			try {
				SQLiteDatabase db = DatabaseConnection.openDataBase();

				// pid is an int, so the concatenation yields a plain number, e.g. pid 42 gives
				// WHERE id=42.
				String quary = "SELECT * FROM reports Where id=" + pid;
				cursor = db.rawQuery(quary, null);
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					report = new ReportsItems();
					report.setId(cursor.getInt(cursor.getColumnIndex("id")));
					report.setPatientFname(cursor.getString(cursor.getColumnIndex("patient_firstname")));
					report.setPatientLname(cursor.getString(cursor.getColumnIndex("patient_lastname")));
					report.setPatientDOB(cursor.getString(cursor.getColumnIndex("patient_dob")));
					report.setPatientmobile(cursor.getString(cursor.getColumnIndex("patient_mobile")));
					report.setPatientskintoskin(cursor.getString(cursor.getColumnIndex("skin")));
					report.setPatientInitiate(cursor.getString(cursor.getColumnIndex("intiate")));
					report.setPatienteyeCare(cursor.getString(cursor.getColumnIndex("eye_care")));
					report.setPatientcordCare(cursor.getString(cursor.getColumnIndex("cord_care")));
					report.setPatientVitamin(cursor.getString(cursor.getColumnIndex("vitamin")));
					report.setPatientExamBaby(cursor.getString(cursor.getColumnIndex("examine")));
					report.setPatientTemp(cursor.getString(cursor.getColumnIndex("temperature")));
					report.setPatientweighBaby(cursor.getString(cursor.getColumnIndex("weigh_baby")));
					report.setPatientImmunised(cursor.getString(cursor.getColumnIndex("immunised")));
					report.setPatientExplained(cursor.getString(cursor.getColumnIndex("dangers")));
					report.setPatientAdvised(cursor.getString(cursor.getColumnIndex("follow_up")));
					report.setPatientCreatedDate(cursor.getString(cursor.getColumnIndex("created_by")));
					report.setPatientPicture(cursor.getString(cursor.getColumnIndex("picture")));
					cursor.moveToNext();

				}
				cursor.close();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				DatabaseConnection.closedatabase();
			}
		}
		return report;
	}

	/**
	 * Tells whether any stored mobile contains the given text anywhere, e.g. 123 matches 0712345;
	 * an empty string becomes %% and matches every row with a non-null mobile, and % or _ in the
	 * text act as wildcards.
	 */
	public static Boolean getMobileSerach(String mobile) {
		try {
			SQLiteDatabase db = DatabaseConnection.openDataBase();

			// the search text is bound as an argument, not spliced into the SQL
			String quary = "SELECT * FROM reports WHERE   patient_mobile  LIKE ?";
			cursor = db.rawQuery(quary, new String[] { "%" + mobile + "%" });

			// moveToFirst is true only when at least one row matched; the cursor and database are
			// closed on this early return as on the fall-through path.
			if (cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					cursor.close();
					db.close();
					return true;
				}
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned both when nothing matched and when an exception was caught.
		return false;
	}
}
