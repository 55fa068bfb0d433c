/*
 * Formats millisecond timestamps with a SimpleDateFormat and measures the gap between two times in
 * whole hours, either from formatted strings or from timestamps round-tripped through the stored
 * format.
 */
package com.ralsadex.browser.newtab;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeConversion {

	SimpleDateFormat mDf = null;
	public TimeConversion(SimpleDateFormat df){
		mDf = df;
	}
	
	public String getCurTime(SimpleDateFormat dateFormate, long timeStamp){
		Date   d   =   new   Date(timeStamp);
        return dateFormate.format(d);
	}
	
	public  long compareTime(String start,String stop,SimpleDateFormat dateFormate){
	  Date d1 = null;
      Date d2 = null;
      long hours=0;

      try {
          d1 = dateFormate.parse(start);
          d2 = dateFormate.parse(stop);
          long diff = d2.getTime() - d1.getTime();
          // Integer division truncates toward zero: 179 minutes gives 2 and minus 90 minutes gives
          // -1, while a parse failure leaves 0.
          hours=diff/(1000*60*60);
      } catch (Exception e) {
          e.printStackTrace();
      }
      return hours;
	}
	
	public long TimeDifference(long s1,long s2){
		  Date d1 = null;
	      Date d2 = null;
	      long hours=0;

	      try {
	          // Formatting and then reparsing drops any fields the pattern lacks, so the
	          // difference counts only what mDf shows.
	          d1 = mDf.parse(getCurTime(mDf,s1));
	          d2 = mDf.parse(getCurTime(mDf, s2));
	          long diff = d2.getTime() - d1.getTime();
	          hours=diff/(1000*60*60);
	          Log.v("diff",String.valueOf(hours));
	      } catch (Exception e) {
	          e.printStackTrace();
	      }
	      return hours;
		}
	
}
