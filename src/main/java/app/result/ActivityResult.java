/*
 * Holds an activity result code and an optional Intent, and carries them through a Parcel.
 * writeToParcel writes the code, then a 0/1 flag for whether data is present, then the Intent. The
 * Parcel constructor reads in that same order, so both must change together.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(12);
   public final int resultCode;
   public final Intent data;

   public ActivityResult(int resultCode, Intent data) {
     this.resultCode = resultCode;
     this.data = data;
   }

   public ActivityResult(Parcel parcel) {
     this.resultCode = parcel.readInt();
     this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.resultCode);
      Intent data = this.data;
      parcel.writeInt(data == null ? 0 : 1);
      if (data != null) {
         data.writeToParcel(parcel, flags);
      }
   }

   @Override
   public String toString() {
      int code = this.resultCode;
      // -1 and 0 are Activity's RESULT_OK and RESULT_CANCELED values; any other code prints as a
      // number.
      String result = code == -1 ? "RESULT_OK" : (code == 0 ? "RESULT_CANCELED" : String.valueOf(code));
      return "ActivityResult{resultCode=" + result + ", "  + "data=" + this.data + '}';
   }
}
