/*
 * A Parcelable pairing an array of metadata entries with a presentation time in microseconds.
 * Equality and hashing use both the entries and the time. The parcel format is the entry count,
 * each entry, and then the time, and both the constructor and writeToParcel keep that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimedMetadata implements Parcelable
{
	public static final Creator<TimedMetadata> CREATOR;
	public final MetadataEntry[] entries;
	public final long presentationTimeUs;

	static
	{
		// Parcel unmarshalling goes through this creator, built from CreatorFactory with code 3.
		CREATOR = new CreatorFactory( 3 );
	}

	public TimedMetadata( Parcel parcel )
	{
		this.entries = new MetadataEntry[parcel.readInt()];
		for ( int i = 0; i < this.entries.length; ++i )
		{
			// Each entry is read with MetadataEntry's class loader so the parcelled subclass can
			// be resolved.
			Parcelable entry = parcel.readParcelable( MetadataEntry.class.getClassLoader() );
			// A null slot is read back as null; any other entry is the parcelled metadata entry.
			if ( entry == null )
			{
				entries[i] = null;
			}
			else
			{
				entries[i] = (MetadataEntry) entry;
			}
		}
		this.presentationTimeUs = parcel.readLong();
	}

	public final int describeContents()
	{
		// Zero means no special objects, such as file descriptors, are marshalled.
		return 0;
	}

	public final boolean equals( Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( null == other || TimedMetadata.class != other.getClass() )
		{
			return false;
		}
		final TimedMetadata otherTimedMetadata = (TimedMetadata) other;
		// Arrays.equals compares entries element by element and allows null slots, so two
		// instances with equal entries and the same time are equal.
		return Arrays.equals( this.entries, otherTimedMetadata.entries )
		&& this.presentationTimeUs == otherTimedMetadata.presentationTimeUs;
	}

	public final int hashCode()
	{
		// The time hash is added to 31 times the entries' hash, which keeps it consistent with
		// equals.
		return LongHash.hash( this.presentationTimeUs ) + 31 * Arrays.hashCode( this.entries );
	}

	public final String toString()
	{
		final StringBuilder stringBuilder = new StringBuilder().append( "entries=" ).append( Arrays.toString( this.entries ) );
		final String str;
		// The time is left out of the text when it holds exactly this value; any other time is
		// appended, for example ", presentationTimeUs=5000".
		if ( this.presentationTimeUs == -9223372036854775807L )
		{
			str = "";
		}
		else
		{
			str = ", presentationTimeUs=" + this.presentationTimeUs;
		}
		return stringBuilder.append( str ).toString();
	}

	public final void writeToParcel( Parcel parcel, int i )
	{
		// Writes the count, each entry, then the timestamp, in the order the parcel
		// constructor reads them.
		parcel.writeInt( this.entries.length );
		for ( MetadataEntry entry : this.entries )
		{
			// Flag 0 writes each entry normally, and a null slot is written as null.
			parcel.writeParcelable( entry, 0 );
		}
		parcel.writeLong( this.presentationTimeUs );
	}
}
