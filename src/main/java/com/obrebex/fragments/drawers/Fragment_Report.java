/*
 * Collects a newborn-care report from a form, checks it, and either posts it to a server or, when
 * there is no network, stores it in the local database. Free-text fields are read when the upload
 * button is pressed, while the date of birth and the yes/no answers are written into the str_
 * fields by the date picker and DialogYesNo callbacks. A cropped camera picture is kept both as a
 * file path and as Base64 text. The online path finishes asynchronously in onLoadComplete, which
 * parses the server's JSON reply and shows its message.
 */
package com.obrebex.fragments.drawers;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapter.itemproperty.ReportsItems;
import com.obrebex.asyntask.BackupAsyncTask;
import com.obrebex.asyntask.CheckNetworkState;
import com.obrebex.dboperations.DbOperations;
import com.obrebex.dialogs.DialogConfirmationSettings;
import com.obrebex.dialogs.DialogUploadServer;
import com.obrebex.dialogs.DialogYesNo;
import com.obrebex.dialogs.LoadingDialog;
import com.obrebex.navigationdrawer.RoundedImageView;
import com.valnelin.camera.lib.CameraFragment;
import com.valnelin.camera.lib.ICameraListnerCropListner;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Report extends CameraFragment implements View.OnClickListener, BackupAsyncTask.IOnLoadListener, ICameraListnerCropListner,DialogYesNo.IConfirmationYesNoListner {
	/**
	 * Parallel to ARR_VALIDATION_MSGS, with 15 entries each: the view at index i is reported with
	 * message i when its text is empty, so a new field must be added to both arrays at the same
	 * position.
	 */
	private static final int [] ARR_TEXT_IDS=new int[]{R.id.edt_first_name,R.id.edt_last_name,R.id.edt_dob,R.id.edt_mobile,R.id.txt_skin_skin,
		R.id.txt_initiate,R.id.txt_provide_eye_care,R.id.txt_cord_core,R.id.txt_vitamin_k,R.id.txt_examine_baby,
		R.id.edt_temperture,R.id.edt_weigh_baby,R.id.txt_immunised,R.id.txt_explained,R.id.txt_advied_signs};

	private static final String [] ARR_VALIDATION_MSGS=new String[]{"-Patient firstname",
		"-Patient lastname","-Patient DOB","-Patient mobile",
		"-Continue skin-to-skin care and monitor breathing",
		"-Initiate breastfeeding",
		"-Provide eye care",
		"-Provide cord care",
		"-Give vitamin k",
		"-Examine the baby",
		"-Measure temperature(°C)",
		"-Weigh the baby(grams)",
		"-Immunised",
		"-Dangers signs explained",
		"-Follow up advised given"};
	private  View rootview;
	private  EditText edt_first_name,edt_last_name,
	edt_mobile,edt_temperture,edt_weigh_baby;
	/**
	 * Values sent or saved on submit; the first name, last name, mobile, temperature and weight
	 * are filled from the edit texts at submit time, str_dob by DateSetListener, and the answer
	 * fields only by yes() and no(), so an answer never chosen stays null.
	 */
	private  String str_first_name,str_last_name,str_dob,str_mobile,
	str_skin_skin,str_initiate,str_provide_eye_care,str_cord_core,str_vitamin_k,str_examine_baby,
	str_temperture,str_weigh_baby,str_immunised,str_explained,str_advied_signs;
	private TextView edt_dob,btn_upload_server,txt_skin_skin,txt_initiate,txt_provide_eye_care,txt_cord_core,txt_vitamin_k,
	txt_examine_baby,txt_immunised,txt_explained,txt_advied_signs;
	private LinearLayout liner_camera;
	/**
	 * Loading dialog for the upload; it is assigned in the online submit branch and hidden in
	 * onLoadComplete, so a reply must not arrive before that branch has run.
	 */
	private  LoadingDialog dialog;
	/**
	 * filePath is the cropped image file saved offline; imageEncode is its Base64 JPEG sent
	 * online, and it stays null until a crop decodes successfully.
	 */
	private String imageEncode,filePath;
	private ImageView reports_button;
	private RoundedImageView img_picture;
	private Bitmap bitmap_image;
	/**
	 * Submission timestamp in yyyy-MM-dd HH:mm:ss form, shared by the upload and the offline
	 * record.
	 */
	private String formattedDate;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootview=inflater.inflate(R.layout.fragment_report, container, false);
		setFixedHeightWidth(true, 200);
		// Hands this fragment to the camera base class as its listener, which is how
		// onCropComplete and onPickImageComplete receive picture results.
		registerCameraListner(this);

		reports_button=(ImageView)rootview.findViewById(R.id.reports_button);

		/// images camera////
		liner_camera=(LinearLayout)rootview.findViewById(R.id.liner_camera);
		img_picture=(RoundedImageView) rootview.findViewById(R.id.img_picture);

		/// edit text ///
		edt_first_name=(EditText)rootview.findViewById(R.id.edt_first_name);
		edt_last_name=(EditText)rootview.findViewById(R.id.edt_last_name);
		edt_dob=(TextView)rootview.findViewById(R.id.edt_dob);
		edt_mobile=(EditText)rootview.findViewById(R.id.edt_mobile);
		edt_temperture=(EditText)rootview.findViewById(R.id.edt_temperture);
		edt_weigh_baby=(EditText)rootview.findViewById(R.id.edt_weigh_baby);
		btn_upload_server=(TextView)rootview.findViewById(R.id.btn_upload_server);


		txt_skin_skin=(TextView)rootview.findViewById(R.id.txt_skin_skin);
		txt_initiate=(TextView)rootview.findViewById(R.id.txt_initiate);
		txt_provide_eye_care=(TextView)rootview.findViewById(R.id.txt_provide_eye_care);
		txt_cord_core=(TextView)rootview.findViewById(R.id.txt_cord_core);
		txt_vitamin_k=(TextView)rootview.findViewById(R.id.txt_vitamin_k);
		txt_examine_baby=(TextView)rootview.findViewById(R.id.txt_examine_baby);
		txt_immunised=(TextView)rootview.findViewById(R.id.txt_immunised);
		txt_explained=(TextView)rootview.findViewById(R.id.txt_explained);
		txt_advied_signs=(TextView)rootview.findViewById(R.id.txt_advied_signs);
		// Turns drawer sliding on while this form is shown.
		Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);


		liner_camera.setOnClickListener(this);

		btn_upload_server.setOnClickListener(this);

		txt_skin_skin.setOnClickListener(this);
		txt_initiate.setOnClickListener(this);
		txt_provide_eye_care.setOnClickListener(this);
		txt_cord_core.setOnClickListener(this);
		txt_vitamin_k.setOnClickListener(this);
		txt_examine_baby.setOnClickListener(this);
		txt_immunised.setOnClickListener(this);
		txt_explained.setOnClickListener(this);
		txt_advied_signs.setOnClickListener(this);

		reports_button.setOnClickListener(this);

		edt_dob.setOnClickListener(this);
		return rootview;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reports_button:
			// Opens the saved-reports list on top of this form.
			Eceb.getInstance().getFlowInstanse().add(new Fragment_Report_list(), true);
			break;
		case R.id.btn_upload_server:
			// Free-text values are read here instead of in listeners, so they reflect whatever is
			// typed at the moment of submission.
			str_first_name=edt_first_name.getText().toString();
			str_last_name=edt_last_name.getText().toString();
			str_mobile=edt_mobile.getText().toString();
			str_temperture=edt_temperture.getText().toString();
			str_weigh_baby=edt_weigh_baby.getText().toString();
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formattedDate = df.format(c.getTime());
			StringBuilder strDialogs=new StringBuilder();
			// Builds one line per empty field, so three blank fields give a three-line message and
			// nothing is submitted.
			for(int itemCntr=0;itemCntr<ARR_TEXT_IDS.length;itemCntr++)
			{
				View itemView=rootview.findViewById(ARR_TEXT_IDS[itemCntr]);
				String itemValue=null;
				if(itemView instanceof TextView)
				{
					itemValue=((TextView)itemView).getText().toString();
				}
				else if(itemView instanceof EditText)
				{
					itemValue=((EditText)itemView).getText().toString();
				}

				// Only a completely empty text counts as missing; a field holding just spaces
				// passes.
				if(itemValue!=null && "".equalsIgnoreCase(itemValue))
				{
					strDialogs.append(ARR_VALIDATION_MSGS[itemCntr]+"\n");
				}

			}
			if(strDialogs.length()!=0)
			{    
				DialogUploadServer tDialog=new DialogUploadServer(Eceb.getInstance().getActivityIsntanse());
				tDialog.setMessage(strDialogs.toString());
				tDialog.setCanceledOnTouchOutside(false);
				tDialog.show();
				Log.e("displays",""+strDialogs.toString());
				
			}else{
				// With a network the report goes to the server; without one it is saved locally
				// instead of being queued for upload.
				if(CheckNetworkState.isNetworkAvailable(Eceb.getInstance().getActivityIsntanse()))
				{
					dialog=new LoadingDialog(Eceb.getInstance().getActivityIsntanse());
					// Key names are the server's form field names; profilePicture is null when no
					// picture was cropped.
					List<NameValuePair> valuePairs=new ArrayList<NameValuePair>();
					valuePairs.add(new BasicNameValuePair("fname", str_first_name));
					valuePairs.add(new BasicNameValuePair("lname",str_last_name));
					valuePairs.add(new BasicNameValuePair("birthdate",str_dob));
					valuePairs.add(new BasicNameValuePair("phone",str_mobile));
					valuePairs.add(new BasicNameValuePair("monitor_breath",str_skin_skin));
					valuePairs.add(new BasicNameValuePair("breast_feeding",str_initiate));
					valuePairs.add(new BasicNameValuePair("eye_care",str_provide_eye_care));
					valuePairs.add(new BasicNameValuePair("cord_care",str_cord_core));
					valuePairs.add(new BasicNameValuePair("vitamin",str_vitamin_k));
					valuePairs.add(new BasicNameValuePair("examine",str_examine_baby));
					valuePairs.add(new BasicNameValuePair("temperature",str_temperture));
					valuePairs.add(new BasicNameValuePair("weight",str_weigh_baby));
					valuePairs.add(new BasicNameValuePair("immunised",str_immunised));
					valuePairs.add(new BasicNameValuePair("danger_status",str_explained));
					valuePairs.add(new BasicNameValuePair("follow_advise",str_advied_signs));
					// The created_by parameter carries the submission timestamp.
					valuePairs.add(new BasicNameValuePair("created_by",""+formattedDate));
					valuePairs.add(new BasicNameValuePair("profilePicture",imageEncode));
					BackupAsyncTask async=new BackupAsyncTask(valuePairs);
					async.setOnLoadListener(Fragment_Report.this);
					// The request runs in the background, and its result comes back through
					// onLoadComplete.
					async.execute("https://203.0.113.10/eceb/api/insertReport");


				}else{
					// Offline, a mobile number that matches one already stored blocks the save and
					// only shows a message.
					if(DbOperations.getMobileSerach(str_mobile)){
						DialogConfirmationSettings   tDialog=new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
						tDialog.setCanceledOnTouchOutside(false);
						tDialog.setVisiblty();
						tDialog.setMessage("Patient mobile number is already used");
						tDialog.show(); 
					}else{
						// The local record mirrors the upload fields but keeps the picture as a
						// file path rather than Base64.
						ReportsItems  reportsItems =new ReportsItems();
						reportsItems.setPatientFname(str_first_name);
						reportsItems.setPatientLname(str_last_name);
						reportsItems.setPatientDOB(str_dob);
						reportsItems.setPatientmobile(str_mobile);
						reportsItems.setPatientskintoskin(str_skin_skin);
						reportsItems.setPatientInitiate(str_initiate);
						reportsItems.setPatientcordCare(str_cord_core);
						reportsItems.setPatienteyeCare(str_provide_eye_care);
						reportsItems.setPatientVitamin(str_vitamin_k);
						reportsItems.setPatientExamBaby(str_examine_baby);
						reportsItems.setPatientTemp(str_temperture);
						reportsItems.setPatientweighBaby(str_weigh_baby);
						reportsItems.setPatientImmunised(str_immunised);
						reportsItems.setPatientExplained(str_explained);
						reportsItems.setPatientAdvised(str_advied_signs);
						reportsItems.setPatientCreatedDate(formattedDate);
						reportsItems.setPatientPicture(filePath);
						DbOperations.insertPostToHistory(Eceb.getInstance().getActivityIsntanse(), reportsItems); 
						DialogConfirmationSettings   tDialog=new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
						tDialog.setCanceledOnTouchOutside(false);
						tDialog.setMessage("You have submitted the report successfully");
						tDialog.show();  
						

					}
					
				}

	
			}

			break;

		case R.id.liner_camera:
			loadPictureDialog(); 
			break;
		case R.id.edt_dob:
			// This local DatePickerDialog shadows the dialog field, so the loading dialog
			// reference is left untouched.
			final Calendar c1 = Calendar.getInstance();
			int mYear = c1.get(Calendar.YEAR);
			int mMonth = c1.get(Calendar.MONTH);
			int mDay = c1.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dialog = new DatePickerDialog(
					Eceb.getInstance().getActivityIsntanse(), new DateSetListener(), mYear, mMonth,mDay);

			// Caps the picker at the current time so a date of birth cannot lie in the future.
			dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
			dialog.show();

			break;

			///// yes/no answer fields ////


		case R.id.txt_skin_skin:
			// The tag names the answer field; DialogYesNo passes it back to yes() or no() to say
			// which field to update.
			yesNoDialogs("txt_skin_skin");
			break;
		case R.id.txt_initiate:
			yesNoDialogs("txt_initiate");
			break;
		case R.id.txt_provide_eye_care:
			yesNoDialogs("txt_provide_eye_care");
			break;
		case R.id.txt_cord_core:
			yesNoDialogs("txt_cord_core");
			break;

		case R.id.txt_vitamin_k:
			yesNoDialogs("txt_vitamin_k");
			break;
		case R.id.txt_examine_baby:
			yesNoDialogs("txt_examine_baby");
			break;
		case R.id.txt_immunised:
			yesNoDialogs("txt_immunised");
			break;

		case R.id.txt_explained:
			yesNoDialogs("txt_explained");
			break; 
		case R.id.txt_advied_signs:
			yesNoDialogs("txt_advied_signs");
			break;

		}

	}
	/**
	 * Accepts only strings longer than four characters: "1234" gives false, "12345" gives true,
	 * and null gives false.
	 */
	public boolean isValidPassword(final String pass) {

		if (pass != null && pass.length() > 4)
			return true;
		return false;
	}
	/**
	 * Colours the whole message red before setting it as the field's error; the span covers
	 * indexes 0 to msg.length().
	 */
	public static void setErrorMsg(String msg, EditText edtViewId) {
		int ecolor = Color.RED; 
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(ecolor);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
		ssbuilder.setSpan(fgcspan, 0, msg.length(), 0); 
		edtViewId.setError(ssbuilder);
	}
	/**
	 * Writes the picked date both to the visible field and to str_dob, the value that is
	 * submitted.
	 */
	class DateSetListener implements DatePickerDialog.OnDateSetListener{  
		@Override   
		public void onDateSet(DatePicker view, int year, int monthOfYear,   
				int dayOfMonth) {  
			try {  
				// The month from the picker is zero-based, hence the +1; day 5 of month index 0
				// becomes "5-1-" plus the year, without zero padding.
				edt_dob.setText(new StringBuilder().append(dayOfMonth).append("-").append((monthOfYear + 1)).append("-").append(year).toString());  
			} catch (ParseException e) {  
				e.printStackTrace();  
			}  
			str_dob=new StringBuilder().append(dayOfMonth).append("-").append((monthOfYear + 1)).append("-").append(year).toString();
		}  
	}    
	/**
	 * Receives the server reply for the upload started in onClick and closes the loading dialog
	 * first.
	 */
	@Override
	public void onLoadComplete(String response) {
		Log.e("response", ""+response);
		dialog.hideDialog();
		try {
			JSONObject jsonObject=new JSONObject(response);
			// Both keyCode and result must be present; getString throws JSONException otherwise,
			// which ends in the toast below.
			String keyCode=jsonObject.getString("keyCode");
			String resultMgs=jsonObject.getString("result");
			// Code "101" is treated as success: the server message is shown and the screen is left
			// through onBackPressed; any other code only shows the message and keeps the form.
			if(keyCode.equalsIgnoreCase("101")) {
				DialogConfirmationSettings   tDialog=new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
				tDialog.setCanceledOnTouchOutside(false);
				tDialog.setMessage(resultMgs);
				tDialog.show();
				Eceb.getInstance().getActivityIsntanse().onBackPressed();
			}else{
			DialogConfirmationSettings	tDialog=new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
				tDialog.setCanceledOnTouchOutside(false);
				tDialog.setMessage(resultMgs);
				tDialog.show();

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "No valid answer from the server, please try again", Toast.LENGTH_SHORT).show();
		}

	} 

	///// camera images////
	protected void loadPictureDialog(){
		loadDialog();
	}
	// Called when the crop is complete
	@Override
	public void onCropComplete(boolean isSuccess, String path) {
		// The path is stored even when decoding fails, and then imageEncode keeps any earlier
		// picture's Base64 text while filePath points to the new file.
		filePath=path;
		bitmap_image = BitmapFactory.decodeFile(filePath);
		// A failed decode passes null here, which clears the shown picture.
		img_picture.setImageBitmap(bitmap_image);
		if (bitmap_image != null) {
			imageEncode = imageBase64conversion(path);
		}
	}
	// Called when an image is picked
	@Override
	public void onPickImageComplete(int requestCode, Uri pickedImageUri) {

	}
	/**
	 * Opens a two-button dialog tagged with the field name; for immunisation the buttons are
	 * relabelled OPV and BCG, otherwise DialogYesNo's own button labels are used.
	 */
	public void yesNoDialogs(String mgs){
		if(mgs.equalsIgnoreCase("txt_immunised")){
			DialogYesNo tDialog=new DialogYesNo(Eceb.getInstance().getActivityIsntanse());
			tDialog.setCanceledOnTouchOutside(false);
			tDialog.setCheckClick(mgs);
			tDialog.setMessage("Choose OPV/BCG");
			tDialog.setButtonfirst("OPV");
			tDialog.setButtonSecond("BCG");
			tDialog.setOnConfirmYesNoClickListner(Fragment_Report.this);
			tDialog.show();
		}else{
			DialogYesNo tDialog=new DialogYesNo(Eceb.getInstance().getActivityIsntanse());
			tDialog.setCanceledOnTouchOutside(false);
			tDialog.setCheckClick(mgs);
			tDialog.setOnConfirmYesNoClickListner(Fragment_Report.this);
			tDialog.show();
		}
	}
	/**
	 * Sets both the label and the submitted value for the field named by the tag; an unknown tag
	 * changes nothing.
	 */
	@Override
	public void yes(String mgs) {
		if(mgs.equalsIgnoreCase("txt_skin_skin")){
			txt_skin_skin.setText("Yes");
			str_skin_skin="Yes";
		}else if(mgs.equalsIgnoreCase("txt_initiate")){
			txt_initiate.setText("Yes");
			str_initiate="Yes";
		} else if(mgs.equalsIgnoreCase("txt_provide_eye_care")){
			txt_provide_eye_care.setText("Yes");
			str_provide_eye_care="Yes";

		}else if(mgs.equalsIgnoreCase("txt_cord_core")){
			txt_cord_core.setText("Yes");
			str_cord_core="Yes";
		} else if(mgs.equalsIgnoreCase("txt_vitamin_k")){
			txt_vitamin_k.setText("Yes");
			str_vitamin_k="Yes";
		} else if(mgs.equalsIgnoreCase("txt_examine_baby")){
			txt_examine_baby.setText("Yes");
			str_examine_baby="Yes";
		} else if(mgs.equalsIgnoreCase("txt_immunised")){
			// For immunisation the first button means OPV, not "Yes".
			txt_immunised.setText("OPV");
			str_immunised="OPV";
		}else if(mgs.equalsIgnoreCase("txt_explained")){
			txt_explained.setText("Yes");
			str_explained="Yes";
		}else if(mgs.equalsIgnoreCase("txt_advied_signs")){
			txt_advied_signs.setText("Yes");
			str_advied_signs="Yes";
		}
	}
	@Override
	public void no(String mgs) {
		if(mgs.equalsIgnoreCase("txt_skin_skin")){
			txt_skin_skin.setText("No");
			str_skin_skin="No";
		}else if(mgs.equalsIgnoreCase("txt_initiate")){
			txt_initiate.setText("No");
			str_initiate="No";
		} else if(mgs.equalsIgnoreCase("txt_provide_eye_care")){
			txt_provide_eye_care.setText("No");
			str_provide_eye_care="No";

		}else if(mgs.equalsIgnoreCase("txt_cord_core")){
			txt_cord_core.setText("No");
			str_cord_core="No";
		} else if(mgs.equalsIgnoreCase("txt_vitamin_k")){
			txt_vitamin_k.setText("No");
			str_vitamin_k="No";
		} else if(mgs.equalsIgnoreCase("txt_examine_baby")){
			txt_examine_baby.setText("No");
			str_examine_baby="No";
		} else if(mgs.equalsIgnoreCase("txt_immunised")){
			txt_immunised.setText("BCG");
			str_immunised="BCG";
			
		}else if(mgs.equalsIgnoreCase("txt_explained")){
			txt_explained.setText("No");
			str_explained="No";
		}else if(mgs.equalsIgnoreCase("txt_advied_signs")){
			txt_advied_signs.setText("No");
			str_advied_signs="No";
		}
		
	}
	/**
	 * Decodes the file again, recompresses it as JPEG at quality 100 and returns Base64 text;
	 * Base64.DEFAULT inserts line breaks into long output.
	 */
	public String  imageBase64conversion(String filepath) {
		Bitmap bmImage = BitmapFactory.decodeFile(filepath);
		ByteArrayOutputStream bytearrayImage = new ByteArrayOutputStream();
		// Recompressing means the sent bytes differ from the file on disk even when that file is
		// already a JPEG.
		bmImage.compress(Bitmap.CompressFormat.JPEG, 100, bytearrayImage);
		return Base64.encodeToString(bytearrayImage.toByteArray(),Base64.DEFAULT);
	}

}
