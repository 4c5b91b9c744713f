package app.participant.ui;

/**
 * Scroll handler consuming only the vertical component of mostly horizontal moves.
 */
public final class OffsetCalculator implements p0.a_2 {
   // When the movement is mostly horizontal, only its vertical part is consumed
   @Override
   public final long l0(int source, long offset) {
      // For example, an offset of (10, 3) consumes (0, 3); an offset of (2, 8) consumes nothing.
      return Math.abs(e0.c_2.d(offset)) > Math.abs(e0.c_2.e(offset)) ? a.a_2.c(0.0F, e0.c_2.e(offset)) : 0L;
   }
}
