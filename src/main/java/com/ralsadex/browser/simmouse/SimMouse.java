/*
 * Drives a virtual mouse through the native sim-mouse library. The constructor loads the library
 * and picks one of two native back ends by client type, and each public action forwards to the
 * matching native call. openInputDevice opens the native device and closeInputDevice releases it.
 * If loading fails, the shared flag mToolLibControlAble goes false and the virtual-mouse setting
 * is switched off, so every action only shows a toast.
 */
package com.ralsadex.browser.simmouse;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ralsadex.browser.BrowserSettings;
import com.ralsadex.browser.huantvpay.UtilUserAgent;
import com.ralsadex.browser.util.NativeDadaUtil;

public class SimMouse {

	/**
	 * Static and set by each constructor; makeToastHint uses it, so an instance must exist before
	 * that static method is called.
	 */
	private static Context ctx ; 
	public static boolean mToolLibControlAble = true;


	public SimMouse(Context context){		
        ctx = context;   
        try{
            System.loadLibrary("sim-mouse");
            String clientType  = getClientType(context);
            // Client types containing MT58 or MT5658 use the input-device back end, but only when
            // isSDkAbove26 returns false.
            if((clientType.contains("MT58") || clientType.contains("MT5658"))
            		&& !NativeDadaUtil.isSDkAbove26()){
            	// The field's initializer runs before the constructor body, so the value set here
            	// stays true.
            	isWriteInputDev = true;
            }
            Log.d("marek", "isWriteInputDev :" + isWriteInputDev + ",clientType:" + clientType);
        }catch(UnsatisfiedLinkError e) {
        	makeToastHint();
        	Log.e("BROWSERTOOL" , "Could not load native library: libsimmouse");
            mToolLibControlAble = false;
            BrowserSettings mBrowserSetting = BrowserSettings.getInstance();
            mBrowserSetting.setVirtualMouse(false,false);
        }
	}
	
	// write events to the input device instead of the linux device
	boolean isWriteInputDev = false;
	public void openInputDevice(){
    	if(mToolLibControlAble) {
    		if(isWriteInputDev){
    			openInputLinuxDevFd();
    		} else {    			
    			openLinuxDevFd();
    		}
    	}
    	else {        	
    		makeToastHint();
        }		
    }
	
    public void mouseScroll(int direction){
    	if(mToolLibControlAble) {
    		if(isWriteInputDev){
    			setInputmouseRel(direction);
    		}else{
    			setmouseRel(direction);
    		}
    	}else{ 
    		makeToastHint();
        }
    }

    public void moveCursor(int offsetX,int offsetY){
    	if(mToolLibControlAble){ 
    		if(isWriteInputDev){
    			// The casts to short wrap values outside -32768 to 32767; e.g. an offset of 40000
    			// arrives as -25536.
    			setInputmouse((short)offsetX,(short)offsetY);
    		} else {
    			setmouse((short)offsetX,(short)offsetY);
    		}
    	} else {
    		makeToastHint();
        }
    }
    
    public void mouseLeftClick(){
    	if(mToolLibControlAble){ 
    		if(isWriteInputDev){
    			// A click always sends key code 0.
    			setInputmousekey(0); 
    		} else {
    			setmousekey(0); 
    		}
    	}else{ 
    		makeToastHint();
        }
    }

    public void closeInputDevice(){
    	if(mToolLibControlAble){       		
    		if(isWriteInputDev){
    			closeInputLinuxDevFd();
    		} else {    			
    			closeLinuxDevFd();
    		}
    	}
    	else{
    		makeToastHint();
        }
    }
    
    public static String getClientType(Context context){
		String chip = new UtilUserAgent(context).getClientType();
		return chip;
	}
 
    public static void makeToastHint()
	{
    	Toast.makeText(ctx, "载入 libsim-mouse库失败,虚拟鼠标失效", Toast.LENGTH_LONG).show();
	}

    public native void openLinuxDevFd();
    public native void closeLinuxDevFd();
    public native void openInputLinuxDevFd();
    public native void closeInputLinuxDevFd();
    public native void setmouse(short x,short y);
    public native void setInputmouse(short x,short y);
    public native void setmouseRel(int y);
    public native void setInputmouseRel(int y);
    public native void setmousekey(int key);
    public native void setInputmousekey(int key);
}
