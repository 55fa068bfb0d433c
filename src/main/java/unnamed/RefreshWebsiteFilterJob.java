/*
 * A coroutine body with four variants that act on the stored WebsiteFilterItem rows and post the
 * result to the view model's filter list. Variant 0 clears every approved flag and variant 1
 * clears every blocked flag, and each then posts what its query still finds. Variant 2 loads
 * approved rows and the remaining variant loads blocked rows. create copies the variant onto a new
 * continuation, and invoke runs that copy's invokeSuspend directly and returns Unit. No step here
 * suspends.
 */
package unnamed;

import android.content.ContentValues;

import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.litepal.LitePal;

public final class RefreshWebsiteFilterJob extends SuspendLambda implements Function2<Object, Object, Object>
{
	/**
	 * 0 clears approvals, 1 clears blocks, 2 lists approved rows, and any other value lists
	 * blocked rows.
	 */
	public final int caseIndex;
	public final WebsiteFilterViewModel viewModel;

	public RefreshWebsiteFilterJob( WebsiteFilterViewModel viewModel, Continuation continuation, int caseIndex )
	{
		super( 2, continuation );
		this.caseIndex = caseIndex;
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation create( Object obj, Continuation continuation )
	{
		int caseIndex = this.caseIndex;
		WebsiteFilterViewModel viewModel = this.viewModel;
		switch ( caseIndex )
		{
			case 0:
			{
				return new RefreshWebsiteFilterJob( viewModel, continuation, 0 );
			}
			case 1:
			{
				return new RefreshWebsiteFilterJob( viewModel, continuation, 1 );
			}
			case 2:
			{
				return new RefreshWebsiteFilterJob( viewModel, continuation, 2 );
			}
			default:
			{
				return new RefreshWebsiteFilterJob( viewModel, continuation, 3 );
			}
		}
	}

	@Override
	public final Object invoke( Object obj, Object obj2 )
	{
		final int caseIndex = this.caseIndex;
		final Unit unit = Unit.INSTANCE;
		final Object provider = obj;
		final Continuation continuation = (Continuation) obj2;
		switch (caseIndex)
		{
			case 0: {
				((RefreshWebsiteFilterJob) create( provider, continuation )).invokeSuspend( unit );
				return unit;
			}
			case 1: {
				((RefreshWebsiteFilterJob) create( provider, continuation )).invokeSuspend( unit );
				return unit;
			}
			case 2: {
				((RefreshWebsiteFilterJob) create( provider, continuation )).invokeSuspend( unit );
				return unit;
			}
			default: {
				((RefreshWebsiteFilterJob) create( provider, continuation )).invokeSuspend( unit );
				return unit;
			}
		}
	}

	@Override
	public final Object invokeSuspend( Object obj )
	{
		final int caseIndex = this.caseIndex;
		final Unit unit = Unit.INSTANCE;
		final WebsiteFilterViewModel viewModel = this.viewModel;

		switch (caseIndex)
		{
			case 0:
			{
				// Rethrows if the body was resumed with a failed result, before any database work
				// is done.
				ResultKt.throwOnFailure( obj );
				final ContentValues contentValues = new ContentValues();
				contentValues.put( "isApproved", Integer.valueOf( 0 ) );
				// The first element is the where clause and the second is its argument, so only
				// rows whose isApproved is 1 are set to 0.
				final String[] strArr = { "isApproved = ?", "1" };
				LitePal.updateAll( WebsiteFilterItem.class, contentValues, strArr );
				List<WebsiteFilterItem> approvedWebsites = LitePal.where( "isApproved =?", "1" ).find( WebsiteFilterItem.class );
				// The rows are copied into a new ArrayList before postValue, which hands the list
				// to the LiveData for delivery on the main thread.
				if ( approvedWebsites != null )
				{
					viewModel.getMWebsiteFilterList().postValue( new ArrayList( approvedWebsites ) );
				}
				return unit;
			}
			case 1:
			{
				ResultKt.throwOnFailure( obj );
				final ContentValues contentValues2 = new ContentValues();
				contentValues2.put( "isBlocked", Integer.valueOf( 0 ) );
				final String[] strArr2 = { "isBlocked =?", "1" };
				// Same pattern as variant 0: only rows with isBlocked 1 are reset, and the list is
				// then read again and posted.
				LitePal.updateAll( WebsiteFilterItem.class, contentValues2, strArr2 );
				List<WebsiteFilterItem> blockedWebsites = LitePal.where( "isBlocked =?", "1" ).find( WebsiteFilterItem.class );
				if ( blockedWebsites != null )
				{
					viewModel.getMWebsiteFilterList().postValue( new ArrayList( blockedWebsites ) );
				}
				return unit;
			}
			case 2:
			{
				ResultKt.throwOnFailure( obj );
				// Variant 2 only reads and posts data; it changes no rows.
				List<WebsiteFilterItem> approvedWebsites2 = LitePal.where( "isApproved =?", "1" ).find( WebsiteFilterItem.class );
				if ( approvedWebsites2 != null )
				{
					viewModel.getMWebsiteFilterList().postValue( new ArrayList( approvedWebsites2 ) );
				}
				return unit;
			}
			default:
			{
				ResultKt.throwOnFailure( obj );
				List<WebsiteFilterItem> blockedWebsites2 = LitePal.where( "isBlocked =?", "1" ).find( WebsiteFilterItem.class );
				if ( blockedWebsites2 != null )
				{
					viewModel.getMWebsiteFilterList().postValue( new ArrayList( blockedWebsites2 ) );
				}
				return unit;
			}
		}
	}
}
