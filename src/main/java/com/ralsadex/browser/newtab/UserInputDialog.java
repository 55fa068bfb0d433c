/*
 * A dialog in which the user types a URL to add to the new-tab page's user-defined entries. On
 * confirm it takes a numbered title from a counter kept in default SharedPreferences and passes
 * the URL through UrlUtils. It pairs the URL with the Base64 of the default icon and stores the
 * record through JavaScriptObject. It then calls the page's addNewTabRecord script through the
 * Controller, with the argument escaped for a single-quoted literal. Cancel only dismisses.
 */
package com.ralsadex.browser.newtab;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

import com.ralsadex.browser.Controller;
import com.ralsadex.browser.R;
import com.ralsadex.browser.UrlUtils;

public class UserInputDialog extends Dialog {
	private Context mContext;
	private EditText et_url;
	private JavaScriptObject mJavaScriptObject;
	private Controller mController= null;
	private String warning_userdefined_input;
	private String user_input_title;
	private SharedPreferences mSharedPreferences = null;
	
	public UserInputDialog(Context context, JavaScriptObject javaScriptObject, Controller controller) {
		super(context, R.style.Theme_CustomDialog);
		this.mContext = context;
		mJavaScriptObject = javaScriptObject;
		mController = controller;	
		Resources res = mContext.getResources();
		warning_userdefined_input = res.getString(R.string.warning_userdefined_input);
		user_input_title = res.getString(R.string.user_input_title);
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtab_userinput);
        et_url = (EditText)findViewById(R.id.url);
        
        Button okButton = (Button)findViewById(R.id.exit_dialog_confirm_button);
        okButton.setOnClickListener(new View.OnClickListener(){  //对话框的按键监听
        	@Override
        	public void onClick(View v) {
        		String userinput_value = et_url.getText().toString();
        		int userinput_key_id = getUserInputTitleId();
        		// The counter is read, used, incremented and saved before the input is checked, so
        		// an empty submission still uses up a number; e.g. a stored 3 gives the title
        		// suffix 3 and saves 4.
        		String userinput_key = user_input_title + userinput_key_id++;
        		saveUserInputTitleId(userinput_key_id);
        		if(userinput_value != null && !userinput_value.equals("")){
        			// The typed text goes through smartUrlFilter and then fixUrlForInput, and that
        			// result, not the raw text, is stored and sent to the page.
        			String smartUrl = UrlUtils.smartUrlFilter(userinput_value);
        			String fixedUrl = UrlUtils.fixUrlForInput(smartUrl);
        			String dbString = Base64.encodeToString(mJavaScriptObject.drawable2byte(R.drawable.newtab_default), Base64.DEFAULT);
        			String sessionCookie = mJavaScriptObject.getAdd(DatabaseHelper.NT_USER_DIFINED_TABLE, 
        					userinput_key, fixedUrl, dbString);
        			mJavaScriptObject.addTableRecord(DatabaseHelper.NT_USER_DIFINED_TABLE,
        					userinput_key, fixedUrl, dbString);
        			// The value sits inside a single-quoted JavaScript literal, so it is escaped
        			// first to keep its characters from ending the literal or the script.
        			mController.loadUrlFromContextForJs("javascript:addNewTabRecord('" + escapeJsString(sessionCookie) + "')");
        			UserInputDialog.this.dismiss();
        		} else {
        			Toast.makeText(mContext, warning_userdefined_input, Toast.LENGTH_LONG).show();
        		}
        	}
        });
        Button cancleButton = (Button)findViewById(R.id.exit_dialog_cancel_button);
        cancleButton.setOnClickListener(new View.OnClickListener(){  //对话框的按键监听
        	@Override
        	public void onClick(View v) {
        		UserInputDialog.this.dismiss();
        	}
        });
    }
	// encode a value for use inside a single-quoted JavaScript string literal
	private static String escapeJsString(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
					|| c < 0x20 || c == 0x2028 || c == 0x2029) {
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// save user input title id 
	private void saveUserInputTitleId(int value) {
		final SharedPreferences.Editor pref = mSharedPreferences.edit();
		pref.putInt("userinput_title_id", value);
		pref.commit();
	}
	
	// get user input title id
	private int getUserInputTitleId() {
		int value = 1;
		// With no saved value the counter starts at 1, so the first title ends in 1.
		value = mSharedPreferences.getInt("userinput_title_id", 1);
		return value;
	}
}
