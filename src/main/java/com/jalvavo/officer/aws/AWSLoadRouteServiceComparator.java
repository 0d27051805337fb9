/*
 * Orders Event objects through a single shared instance, casting both arguments and passing them
 * to AWSLoadRouteService.compareEvents. The rest of the class supplies Comparator's chaining
 * methods: overloads taking j$.util.function types delegate to the matching default in
 * Comparator$_CC with this comparator as the primary key. Overloads taking java.util.function
 * types convert their argument through a wrapper and call the j$ overload, so either kind of key
 * extractor yields the same chained comparator.
 */
package com.jalvavo.officer.aws;

import com.jalvavo.model.Event;

import j$.$r8$wrapper$java$util$function$Function$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToIntFunction$_V_WRP;
import j$.$r8$wrapper$java$util$function$ToLongFunction$_V_WRP;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class AWSLoadRouteServiceComparator implements Comparator {
   /**
    * Holds no state, so the single instance created here, kept unique by the private constructor,
    * can serve every caller.
    */
   public static final AWSLoadRouteServiceComparator INSTANCE = new AWSLoadRouteServiceComparator();

   private AWSLoadRouteServiceComparator() {
   }

   @Override
   public final int compare(Object first, Object second) {
      // Arguments that are not Events throw ClassCastException before compareEvents is reached.
      return AWSLoadRouteService.compareEvents((Event)first, (Event)second);
   }

   @Override
   public Comparator reversed() {
      // Swaps the arguments to compareEvents, turning the ascending event order into descending.
      return Comparator$_CC.$default$reversed(this);
   }

   public Comparator thenComparing(Function keyExtractor) {
      return Comparator$_CC.$default$thenComparing(this, keyExtractor);
   }

   public Comparator thenComparing(Function keyExtractor, Comparator keyComparator) {
      return Comparator$_CC.$default$thenComparing(this, keyExtractor, keyComparator);
   }

   @Override
   public Comparator thenComparing(Comparator other) {
      return Comparator$_CC.$default$thenComparing(this, other);
   }

   @Override
   public Comparator thenComparing(java.util.function.Function keyExtractor) {
      return this.thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor));
   }

   @Override
   public Comparator thenComparing(java.util.function.Function keyExtractor, Comparator keyComparator) {
      // Keys from the converted extractor are compared with keyComparator, and only for pairs that
      // compareEvents ranks equal.
      return this.thenComparing($r8$wrapper$java$util$function$Function$_V_WRP.convert(keyExtractor), keyComparator);
   }

   public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {
      return Comparator$_CC.$default$thenComparingDouble(this, keyExtractor);
   }

   @Override
   public Comparator thenComparingDouble(java.util.function.ToDoubleFunction keyExtractor) {
      return this.thenComparingDouble($r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP.convert(keyExtractor));
   }

   public Comparator thenComparingInt(ToIntFunction keyExtractor) {
      return Comparator$_CC.$default$thenComparingInt(this, keyExtractor);
   }

   @Override
   public Comparator thenComparingInt(java.util.function.ToIntFunction keyExtractor) {
      return this.thenComparingInt($r8$wrapper$java$util$function$ToIntFunction$_V_WRP.convert(keyExtractor));
   }

   public Comparator thenComparingLong(ToLongFunction keyExtractor) {
      return Comparator$_CC.$default$thenComparingLong(this, keyExtractor);
   }

   @Override
   public Comparator thenComparingLong(java.util.function.ToLongFunction keyExtractor) {
      return this.thenComparingLong($r8$wrapper$java$util$function$ToLongFunction$_V_WRP.convert(keyExtractor));
   }
}
