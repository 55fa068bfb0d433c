/*
 * Holds eight views from an inflated layout under fixed field names. Four constructors fill the
 * same eight fields from different view sets, so a field's name does not fix its widget type:
 * fields are declared as View or Object, and callers cast according to the constructor that made
 * the instance. bind looks views up in an existing hierarchy, while inflate creates
 * R.layout.dialog_media_detail first; both throw a NullPointerException naming the first id not
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLLoading;

public final class DialogMediaDetailBinding {
    public final TextView contentDetailIntroduction;
    public final TextView contentRating;
    /**
     * Declared as Object because the second constructor stores a nested DialogMediaDetailBinding
     * here, while the others store a TextView.
     */
    public final Object dateAndGenres;
    public final View mediaTitle;
    public final View mediaTitleLogo;
    public final View posterImage;
    public final View rootView;
    public final View voteAverage;

    public DialogMediaDetailBinding(ConstraintLayout rootView, TextView contentDetailIntroduction, TextView contentRating, TextView dateAndGenres, TextView mediaTitle, TextView mediaTitleLogo, ImageView posterImage, TextView voteAverage) {
        this.rootView = rootView;
        this.contentDetailIntroduction = contentDetailIntroduction;
        this.contentRating = contentRating;
        this.dateAndGenres = dateAndGenres;
        this.mediaTitle = mediaTitle;
        this.mediaTitleLogo = mediaTitleLogo;
        this.posterImage = posterImage;
        this.voteAverage = voteAverage;
    }

    /**
     * Maps a scroll-view layout onto the shared fields: the nested binding goes to dateAndGenres,
     * the two RecyclerViews to mediaTitle and mediaTitleLogo, the loading view to voteAverage, the
     * inner scroll view to posterImage and the button text to contentRating.
     */
    public DialogMediaDetailBinding(NestedScrollView rootView, DialogMediaDetailBinding dialogMediaDetailPlayButtonsBinding, RecyclerView detailListEpisode, RecyclerView detailListSuggestion, TextView detailMediaVip, TCLLoading mediaDetailLoading, NestedScrollView mediaDetailScrollView, TextView mediaVipButton) {
        this.rootView = rootView;
        this.dateAndGenres = dialogMediaDetailPlayButtonsBinding;
        this.mediaTitle = detailListEpisode;
        this.mediaTitleLogo = detailListSuggestion;
        this.contentDetailIntroduction = detailMediaVip;
        this.voteAverage = mediaDetailLoading;
        this.posterImage = mediaDetailScrollView;
        this.contentRating = mediaVipButton;
    }

    /**
     * Takes no root parameter; the second ImageView argument is stored as rootView.
     */
    public DialogMediaDetailBinding(TextView heroListBandText, TextView heroListPlayButton, TextView heroListScoreText, TextView heroListSubtitleText, TextView heroListWatchlistButton, ImageView mediaContentPosterImageview, ImageView mediaContent, TextView mediaListDescText) {
        this.contentDetailIntroduction = heroListBandText;
        this.contentRating = heroListPlayButton;
        this.dateAndGenres = heroListScoreText;
        this.mediaTitle = heroListSubtitleText;
        this.mediaTitleLogo = heroListWatchlistButton;
        this.posterImage = mediaContentPosterImageview;
        this.rootView = mediaContent;
        this.voteAverage = mediaListDescText;
    }

    /**
     * The three extra ConstraintLayouts go to mediaTitleLogo, voteAverage and posterImage, and the
     * four text views to the remaining fields.
     */
    public DialogMediaDetailBinding(ConstraintLayout rootView, ConstraintLayout heroListSubtitleText, ConstraintLayout heroListPlayButton, ConstraintLayout heroListWatchlistButton, TextView heroListBandText, TextView heroListPlayText, TextView heroListScoreText, TextView heroListWatchlistText) {
        this.rootView = rootView;
        this.mediaTitleLogo = heroListSubtitleText;
        this.voteAverage = heroListPlayButton;
        this.posterImage = heroListWatchlistButton;
        this.contentDetailIntroduction = heroListBandText;
        this.contentRating = heroListPlayText;
        this.dateAndGenres = heroListScoreText;
        this.mediaTitle = heroListWatchlistText;
    }

    public static DialogMediaDetailBinding bind(View rootView) {
        // i always holds the id being looked up, so the exception after the nested checks names
        // the first view that was not found.
        int i = R.id.content_detail_introduction;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.content_detail_introduction);
        if (textView != null) {
            i = R.id.content_rating;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.content_rating);
            if (textView2 != null) {
                i = R.id.date_and_genres;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_and_genres);
                if (textView3 != null) {
                    i = R.id.media_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.media_title);
                    if (textView4 != null) {
                        i = R.id.media_title_logo;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.media_title_logo);
                        if (textView5 != null) {
                            i = R.id.poster_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.poster_image);
                            if (imageView != null) {
                                // bind also requires tmdb_copyright_logo, which inflate does not
                                // look up.
                                i = R.id.tmdb_copyright_logo;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tmdb_copyright_logo);
                                if (imageView2 != null) {
                                    i = R.id.vote_average;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.vote_average);
                                    if (textView6 != null) {
                                        // rootView must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                        return new DialogMediaDetailBinding(textView, textView2, textView3, textView4, textView5, imageView, imageView2, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static DialogMediaDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller adds rootView to a container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_media_detail, null, false);
        int i = R.id.content_detail_introduction;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content_detail_introduction);
        if (textView != null) {
            i = R.id.content_rating;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.content_rating);
            if (textView2 != null) {
                i = R.id.date_and_genres;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_and_genres);
                if (textView3 != null) {
                    i = R.id.media_title;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.media_title);
                    if (textView4 != null) {
                        i = R.id.media_title_logo;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.media_title_logo);
                        if (textView5 != null) {
                            i = R.id.poster_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.poster_image);
                            if (imageView != null) {
                                i = R.id.vote_average;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.vote_average);
                                if (textView6 != null) {
                                    // Uses the ConstraintLayout constructor, so here rootView is
                                    // the inflated root; the cast throws if the layout's root is
                                    // another type.
                                    return new DialogMediaDetailBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, imageView, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
