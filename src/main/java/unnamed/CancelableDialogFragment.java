/*
 * Abstract cancel listener that passes null to its CallbackBase parent and leaves onCancel to
 * subclasses.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class CancelableDialogFragment extends CallbackBase implements DialogInterface.OnCancelListener {
    
    protected CancelableDialogFragment()
    {
        super(null);
    }
       
}
