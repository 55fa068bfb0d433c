/*
 * Turns a click on one of the consent button zone's buttons or jump links into one action sent to
 * the view's ConsentViewModel. Each branch first asks the ButtonZoneView whether the click is
 * safe. For buttons 0 to 3 it then reads the view's GVL data, config params and default page type,
 * and takes the consent screen from the static ConsentUtils.pageType. Only the four button
 * branches then write lastClickTime on the view, so the two jump branches never change that
 * timestamp.
 */
package unnamed;

import android.view.View;

import com.ralsadex.ff.component.oversea.CmpConfigParams;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.oversea.model.data.CmpJumpBean;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.view.widget.ButtonZoneView;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * clickType picks the button: 0 to 3 are the first to fourth buttons, 4 is the first jump, and any
 * other value is the second jump. In cases 0 to 3, ConsentUtils.pageType acts as the page
 * type. A value of 0 means the first page and consentScreen 1. Any other value means consentScreen
 * 2.
 */
public final class ButtonZoneClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance, so every button needs its own listener; onClick switches on it on
     * every click.
     */
    public final int clickType;
    /**
     * Supplies the view model, the data carried by each action and the lastClickTime field that
     * the button branches update.
     */
    public final ButtonZoneView buttonZoneView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.clickType;
        // Stands for "not the first page" in the isFirstPage flags of cases 1 to 3.
        int i = 0;
        // Starts at 1 and becomes 2 only when pageType is non-zero; every case returns, so the
        // value never carries over from one branch to another.
        int consentScreen = 1;
        ButtonZoneView buttonZoneView = this.buttonZoneView;
        switch (clickType) {
            case 0: {
                int focusIndex = ButtonZoneView.DEFAULT_FOCUS_INDEX;
                // A click that fails isSafeClick dispatches nothing and leaves lastClickTime
                // unchanged.
                if (buttonZoneView.isSafeClick()) {
                    ConsentViewModel consentViewModel = buttonZoneView.cmpViewModel;
                    // With no view model the action is skipped, but lastClickTime is still updated
                    // below.
                    if (consentViewModel != null) {
                        GvlBean gvlBean = buttonZoneView.gvlBean;
                        CmpConfigParams cmpConfigParams = buttonZoneView.cmpConfigParams;
                        Integer num = buttonZoneView.defaultPageType;
                        if (ConsentUtils.pageType != 0) {
                            consentScreen = 2;
                        }
                        Logger.d("ConsentUtils", "consentScreen=" + consentScreen);
                        consentViewModel.dispatch(new FirstButtonAction(gvlBean, cmpConfigParams, num, consentScreen));
                    }
                    buttonZoneView.lastClickTime = System.currentTimeMillis();
                }
                return;
            }
            case 1: {
                int focusIndex = ButtonZoneView.DEFAULT_FOCUS_INDEX;
                // Logged before the isSafeClick check, so rejected clicks are logged too.
                Logger.d("ButtonZoneView", "secondButton click pageType=" + ConsentUtils.pageType);
                if (buttonZoneView.isSafeClick()) {
                    int pageType = ConsentUtils.pageType;
                    // Is 1 when pageType is 0 and 0 otherwise; for example, pageType 0 leads to
                    // ConsentPageAction with screen 1, and pageType 2 leads to SecondButtonAction
                    // with screen 2.
                    int isFirstPage = pageType == 0 ? 1 : i;
                    ConsentViewModel consentViewModel = buttonZoneView.cmpViewModel;
                    ConsentAction action;
                    if (isFirstPage != 0) {
                        if (consentViewModel != null) {
                            GvlBean gvlBean = buttonZoneView.gvlBean;
                            CmpConfigParams cmpConfigParams = buttonZoneView.cmpConfigParams;
                            Integer num = buttonZoneView.defaultPageType;
                            // Inside the first-page branch pageType is 0, so consentScreen stays 1
                            // here.
                            if (pageType != 0) {
                                consentScreen = 2;
                            }
                            Logger.d("ConsentUtils", "consentScreen=" + consentScreen);
                            action = new ConsentPageAction(gvlBean, cmpConfigParams, num, consentScreen);
                            consentViewModel.dispatch(action);
                        }
                    } else if (consentViewModel != null) {
                        GvlBean gvlBean = buttonZoneView.gvlBean;
                        CmpConfigParams cmpConfigParams = buttonZoneView.cmpConfigParams;
                        Integer num = buttonZoneView.defaultPageType;
                        // This branch runs only when pageType is non-zero, so the screen here is
                        // always 2.
                        if (pageType != 0) {
                            consentScreen = 2;
                        }
                        Logger.d("ConsentUtils", "consentScreen=" + consentScreen);
                        action = new SecondButtonAction(gvlBean, cmpConfigParams, num, consentScreen);
                        consentViewModel.dispatch(action);
                    }
                    buttonZoneView.lastClickTime = System.currentTimeMillis();
                }
                return;
            }
            case 2: {
                int focusIndex = ButtonZoneView.DEFAULT_FOCUS_INDEX;
                Logger.d("ButtonZoneView", "thirdButton click pageType=" + ConsentUtils.pageType);
                if (buttonZoneView.isSafeClick()) {
                    int pageType = ConsentUtils.pageType;
                    int isFirstPage = pageType == 0 ? 1 : i;
                    ConsentViewModel consentViewModel = buttonZoneView.cmpViewModel;
                    // On the first page the third button sends the shared DefaultProvider.INSTANCE
                    // without any view data; on other pages it sends ConsentPageAction with screen
                    // 2.
                    if (isFirstPage != 0) {
                        if (consentViewModel != null) {
                            consentViewModel.dispatch(DefaultProvider.INSTANCE);
                        }
                    } else if (consentViewModel != null) {
                        GvlBean gvlBean = buttonZoneView.gvlBean;
                        CmpConfigParams cmpConfigParams = buttonZoneView.cmpConfigParams;
                        Integer num = buttonZoneView.defaultPageType;
                        if (pageType != 0) {
                            consentScreen = 2;
                        }
                        Logger.d("ConsentUtils", "consentScreen=" + consentScreen);
                        consentViewModel.dispatch(new ConsentPageAction(gvlBean, cmpConfigParams, num, consentScreen));
                    }
                    buttonZoneView.lastClickTime = System.currentTimeMillis();
                }
                return;
            }
            case 3: {
                int focusIndex = ButtonZoneView.DEFAULT_FOCUS_INDEX;
                Logger.d("ButtonZoneView", "fourthButton click pageType=" + ConsentUtils.pageType);
                if (buttonZoneView.isSafeClick()) {
                    int pageType = ConsentUtils.pageType;
                    int isFirstPage = pageType == 0 ? 1 : i;
                    ConsentViewModel consentViewModel = buttonZoneView.cmpViewModel;
                    if (isFirstPage != 0) {
                        if (consentViewModel != null) {
                            // On the first page the fourth button sends the shared
                            // DefaultInstance2 action. Elsewhere it sends ConsentRequest with
                            // true and screen 2.
                            consentViewModel.dispatch(DefaultInstance2.instance);
                        }
                    } else if (consentViewModel != null) {
                        GvlBean gvlBean = buttonZoneView.gvlBean;
                        CmpConfigParams cmpConfigParams = buttonZoneView.cmpConfigParams;
                        Integer num = buttonZoneView.defaultPageType;
                        int screen;
                        if (pageType == 0) {
                            screen = 1;
                        } else {
                            screen = 2;
                        }
                        Logger.d("ConsentUtils", "consentScreen=" + screen);
                        consentViewModel.dispatch(new ConsentRequest(gvlBean, cmpConfigParams, num, true, screen));
                    }
                    buttonZoneView.lastClickTime = System.currentTimeMillis();
                }
                return;
            }
            case 4: {
                int focusIndex = ButtonZoneView.DEFAULT_FOCUS_INDEX;
                // The jump branches pass the view's jump bean along as it is and do not update
                // lastClickTime.
                if (buttonZoneView.isSafeClick()) {
                    ConsentViewModel consentViewModel = buttonZoneView.cmpViewModel;
                    if (consentViewModel != null) {
                        CmpJumpBean jumpBean = buttonZoneView.firstJumpBean;
                        consentViewModel.dispatch(new JumpBeanHolder(jumpBean));
                    }
                }
                return;
            }
            // Any clickType other than 0 to 4, negative values included, lands here.
            default: {
                int focusIndex = ButtonZoneView.DEFAULT_FOCUS_INDEX;
                if (buttonZoneView.isSafeClick()) {
                    ConsentViewModel consentViewModel = buttonZoneView.cmpViewModel;
                    if (consentViewModel != null) {
                        CmpJumpBean jumpBean = buttonZoneView.secondJumpBean;
                        consentViewModel.dispatch(new SecondJumpAction(jumpBean));
                    }
                }
                return;
            }
        }
    }

    /**
     * The arguments come in the order view first, then the click type that is stored in clickType.
     */
    public ButtonZoneClickListener(ButtonZoneView buttonZoneView, int i) {
        this.clickType = i;
        this.buttonZoneView = buttonZoneView;
    }
}
