// Case 5 split off from ActionDispatcher, another version's: a home-page carousel result (the built
// MainPageActivity makes no carousel request; handleCarouselResult, CarouselResult and LanguageData are in no file);
// nothing creates it.
package unnamed;

import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin one-argument function whose behaviour is picked by id. first and second are captured
 * when it is built, and invoke supplies the third value.
 */
public final class ActionDispatcherPendingCases implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;

    public ActionDispatcherPendingCases(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object th = obj;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Only id 5 is handled: first, second and the argument go to
        // MainPageActivity.handleCarouselResult as the activity, the language data and the
        // carousel result. Any other id throws IllegalArgumentException naming the id.
        switch (this.id) {
            case 5:
                return MainPageActivity.handleCarouselResult((MainPageActivity)obj3, (LanguageData)obj2, (CarouselResult)th);

            default:
                throw new IllegalArgumentException(String.valueOf(this.id));
        }
    }
}
