/*
 * Data-binding class for a share-code import screen: a glowing edit area with a code field and an
 * import button, an edit tip, and a FAQ block with two question-and-answer pairs. The static table
 * assigns each child ID a slot in the array that mapBindings fills. The constructor copies eight
 * of those slots into fields and keeps no field for the edit tip. mDirtyFlags marks a pending
 * rebind: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLEditText;

public final class ShareCodeBinding2 extends ViewDataBinding {
    public final TextView btnImport;

    public final TCLEditText etShareCode;

    public final TextView faqPart;

    public final TextView firstAnswer;

    public final TextView firstQuestion;

    public final AllCellsGlowLayout layoutEdit;

    public final TextView secondAnswer;

    public final TextView secondQuestion;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_edit, 1);
        sViewsWithIds.put(R.id.et_share_code, 2);
        sViewsWithIds.put(R.id.btn_import, 3);
        sViewsWithIds.put(R.id.edit_tip, 4);
        sViewsWithIds.put(R.id.faq_part, 5);
        sViewsWithIds.put(R.id.first_question, 6);
        sViewsWithIds.put(R.id.first_answer, 7);
        sViewsWithIds.put(R.id.second_question, 8);
        sViewsWithIds.put(R.id.second_answer, 9);
    }

    public ShareCodeBinding2(View view) {
        super(null, view, 0);
        // The array has ten slots: slot 0 is the root RelativeLayout, and slots 1 to 9 follow the
        // ID table.
        Object[] bindings = mapBindings(null, view, 10, null, sViewsWithIds);
        TextView importView = (TextView) bindings[3];
        TextView editTipView = (TextView) bindings[4];
        TCLEditText shareCodeEdit = (TCLEditText) bindings[2];
        TextView faqView = (TextView) bindings[5];
        TextView firstAnswerView = (TextView) bindings[7];
        TextView firstQuestionView = (TextView) bindings[6];
        AllCellsGlowLayout allCellsGlowLayout = (AllCellsGlowLayout) bindings[1];
        TextView secondAnswerView = (TextView) bindings[9];
        TextView secondQuestionView = (TextView) bindings[8];
        this.btnImport = importView;
        this.etShareCode = shareCodeEdit;
        this.faqPart = faqView;
        this.firstAnswer = firstAnswerView;
        this.firstQuestion = firstQuestionView;
        this.layoutEdit = allCellsGlowLayout;
        this.secondAnswer = secondAnswerView;
        this.secondQuestion = secondQuestionView;
        // The flags start with all bits set; invalidateAll below replaces them with 2 and
        // schedules a rebind.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id other than 1 returns false, which tells the caller that this binding has no such
        // variable.
        if (1 != variableId) {
            return false;
        }
        // The model is accepted but not bound to any view.
        ShareCodeViewModel model = (ShareCodeViewModel) value;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until executeBindings runs, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
