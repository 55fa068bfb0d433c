/*
 * Holds a target and an integer kind, so that one t61.invoke() can run one of sixteen actions
 * chosen by kind. Each case casts the target to the type it expects. Cases 0 and 1 run only for
 * their effect and return hv3.a, while the rest return a computed value. Any Throwable raised,
 * checked or not, leaves through rethrow unchanged.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.fragment.ProgramIntroductionFragment;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;
import com.ralsadex.browser.portal.home.activity.NinjaModelActivity;
import com.ralsadex.browser.portal.home.activity.StartActivity;
import com.ralsadex.browser.portal.home.fragment.LazyFragment;
import com.ralsadex.browser.portal.home.fragment.LegalInfoFragment;
import com.ralsadex.browser.portal.home.fragment.SettingsFragment;
import com.ralsadex.browser.portal.home.fragment.VideoDetectManagerFragment;
import com.ralsadex.browser.portal.home.view.search.SearchBarView;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;

import java.util.ArrayList;
import java.util.UUID;

public final class SequenceHolder implements t61{
	/**
	 * Values 0 to 14 pick a case; any other value, negatives included, goes to the default branch.
	 */
	public final int kind;
	/**
	 * Must be an instance of the type its case casts to, or a ClassCastException is rethrown.
	 */
	public final Object target;
	public SequenceHolder(Object target, int kind){
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final Object invoke(){
		Object self = target;
		int mode = kind;
		try{
			switch(mode){
				case 0:
					((EpisodeSelectionViewTv)self).scheduleDelayedScroll();
					return hv3.a;
				case 1:
					((Dependency)self).latch.await();
					return hv3.a;
				case 2:return LazyFragment.createScrollListener((LazyFragment)self);
				case 3:return LegalInfoFragment.createNavHostController((LegalInfoFragment)self);
				case 4:return NinjaModelActivity.createSelectDrawable((NinjaModelActivity)self);
				case 5:return PlayCapyVideoActivity.invokeHideSelectionPanelAction((PlayCapyVideoActivity)self);
				case 6:{
					((IdGenerator)self).getClass();
					return UUID.randomUUID().toString();
				}
				case 7:return ProgramIntroductionFragment.getLayoutDirectionOf((ProgramIntroductionFragment)self);
				// Returns the boxed layout direction, or null when the view has no resources or
				// configuration.
				case 8:{
					View view = (SearchBarView)self;
					Resources resources = view.getResources();
					if(resources != null){
						Configuration configuration = resources.getConfiguration();
						if(configuration != null) return configuration.getLayoutDirection();
					}
					return null;
				}
				// A new list of the map's values, so later changes to the map do not show in it.
				case 9:return new ArrayList<>(((ItemMapHolder)self).items.values());
				case 10:return self;
				case 11:return SettingsFragment.findNavHostController((SettingsFragment)self);
				case 12:return ShareCodeViewModel.getDefaultUserId((ShareCodeViewModel)self);
				case 13:return new WebMessageExceptionHandler((WebMessageManager)self);
				case 14:return StartActivity.createHandler((StartActivity)self);
				default:return VideoDetectManagerFragment.provideNavHostController((VideoDetectManagerFragment)self);
			}
		}catch(Throwable t){
			throw rethrow(t);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
		// The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
		// return type only lets callers write throw rethrow(t).
		throw (T)thrown;
	}
}
