/*
 * Immutable integer point with value equality on x and y and a "(x, y)" text form.
 */
package unnamed;

public final class Coordinate {
   public final int x;
   public final int y;

   public Coordinate(int x, int y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && Coordinate.class == o.getClass()) {
         Coordinate other = (Coordinate)o;
         return this.x != other.x?false:this.y == other.y;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Example: (2, 5) hashes to 2 * 31 + 5 = 67.
      return this.x * 31 + this.y;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("(")).append(this.x).append(", ");
      int y = this.y;
      return StringUtils2.appendIntChar(builder, y, ')');
   }
}
