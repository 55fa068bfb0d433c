/*
 * Composite transition that forwards each lifecycle call to its child transitions and runs them
 * either together or one after another. changeFlags records which shared settings were pushed to
 * children (interpolator 1, propagation 2, dispatcher 4, epicenter 8), so addTransition can replay
 * them onto children added later. runAnimators gives every child a TransitionAction targeting this
 * set and stores the child count in startedCount; in sequential mode each child also gets an
 * action pointing at the next, and only the first is started directly. createAnimators folds the
 * set's own duration into the children before delegating.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends PlayerState {
   public int startedCount;
   public ArrayList<PlayerState> transitions;
   /**
    * True runs all children at once; false runs them in list order, and createAnimators then adds
    * the set duration only to the first child.
    */
   public boolean playTogether;
   public boolean hasStarted;
   public int changeFlags;

   public TransitionSet() {
      this.transitions = new ArrayList();
      this.playTogether = true;
      this.hasStarted = false;
      this.changeFlags = 0;
   }

   @Override
   public final void resetInterpolator() {
      this.changeFlags |= 1;
      ArrayList<PlayerState> children = this.transitions;
      if (children != null) {
         int count = children.size();

         for (int i = 0; i < count; ++i) {
            ((PlayerState)this.transitions.get(i)).resetInterpolator();
         }
      }

   }

   @Override
   public final void setServiceDispatcher(ServiceDispatcher dispatcher) {
      super.setServiceDispatcher(dispatcher);
      this.changeFlags |= 4;
      if (this.transitions != null) {
         for (int i = 0; i < this.transitions.size(); ++i) {
            ((PlayerState)this.transitions.get(i)).setServiceDispatcher(dispatcher);
         }
      }
   }

   @Override
   public final void resetPropagation() {
      this.changeFlags |= 2;
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         ((PlayerState)this.transitions.get(i)).resetPropagation();
      }

   }

   @Override
   public final PlayerState clone() {
      // Each child is cloned into a new list and re-parented to the copy, so the copy does not
      // share the original list or its parent links.
      TransitionSet copy = (TransitionSet)super.clone();
      copy.transitions = new ArrayList();
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         PlayerState child = ((PlayerState)this.transitions.get(i)).clone();
         copy.transitions.add(child);
         child.parent = copy;
      }

      return copy;
   }

   @Override
   public final void captureEndValues(TransitionValues values) {
      View view = values.view;
      // A child sees the values only when both the set and that child accept the view, and each
      // child that captured is appended to targetedTransitions.
      if (this.isValidTarget(view)) {
         Iterator iterator = this.transitions.iterator();

         while (iterator.hasNext()) {
            PlayerState child = (PlayerState)iterator.next();
            if (child.isValidTarget(view)) {
               child.captureEndValues(values);
               values.targetedTransitions.add(child);
            }
         }
      }

   }

   @Override
   public final void capturePropagationValues(TransitionValues values) {
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         ((PlayerState)this.transitions.get(i)).capturePropagationValues(values);
      }

   }

   @Override
   public final void captureStartValues(TransitionValues values) {
      View view = values.view;
      if (this.isValidTarget(view)) {
         Iterator iterator = this.transitions.iterator();

         while (iterator.hasNext()) {
            PlayerState child = (PlayerState)iterator.next();
            if (child.isValidTarget(view)) {
               child.captureStartValues(values);
               values.targetedTransitions.add(child);
            }
         }
      }

   }

   /**
    * Children change only when the set duration is positive: every child in together mode, only
    * index 0 in sequential mode. A child of 200 under a set of 300 is given 500; a child of 0 or
    * less is given 300.
    */
   @Override
   public final void createAnimators(ViewGroup sceneRoot, ValuesStore startValues, ValuesStore endValues, ArrayList startValuesList, ArrayList endValuesList) {
      long setDuration = this.duration;
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         PlayerState child = (PlayerState)this.transitions.get(i);
         if (setDuration > 0L && (this.playTogether || i == 0)) {
            long childDuration = child.duration;
            if (childDuration > 0L) {
               child.setDuration(childDuration + setDuration);
            } else {
               child.setDuration(setDuration);
            }
         }

         child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
      }

   }

   @Override
   public final void pause(View view) {
      super.pause(view);
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         ((PlayerState)this.transitions.get(i)).pause(view);
      }

   }

   @Override
   public final void resume(View view) {
      super.resume(view);
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         ((PlayerState)this.transitions.get(i)).resume(view);
      }

   }

   @Override
   public final void runAnimators() {
      // With no children the set goes straight through start and end.
      if (this.transitions.isEmpty()) {
         this.start();
         this.end();
      } else {
         TransitionAction action = new TransitionAction();
         action.target = this;
         Iterator iterator = this.transitions.iterator();

         while (iterator.hasNext()) {
            PlayerState child = (PlayerState)iterator.next();
            child.addAction(action);
         }

         this.startedCount = this.transitions.size();
         if (!this.playTogether) {
            int i = 1;

            // Chain each child so that it starts after the previous one.
            while (i < this.transitions.size()) {
               PlayerState previous = (PlayerState)this.transitions.get(i - 1);
               PlayerState next = (PlayerState)this.transitions.get(i);
               previous.addAction(new TransitionAction(next, 1));
               ++i;
            }

            // Only the first child is run here; the others depend on the chained actions added
            // above.
            PlayerState first = (PlayerState)this.transitions.get(0);
            if (first != null) {
               first.runAnimators();
               return;
            }
         } else {
            Iterator childIterator = this.transitions.iterator();

            while (childIterator.hasNext()) {
               ((PlayerState)childIterator.next()).runAnimators();
            }

         }
      }

   }

   /**
    * Stores the duration on the set only; children receive it in createAnimators.
    */
   @Override
   public final void setDuration(long duration) {
      this.duration = duration;
   }

   @Override
   public final void setEpicenterCallback(EpicenterCallback callback) {
      this.epicenterCallback = callback;
      this.changeFlags |= 8;
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         ((PlayerState)this.transitions.get(i)).setEpicenterCallback(callback);
      }

   }

   /**
    * Target changes reach every child as well as the set's own targets list.
    */
   @Override
   public final void addTarget(View view) {
      for (int i = 0; i < this.transitions.size(); ++i) {
         ((PlayerState)this.transitions.get(i)).addTarget(view);
      }

      this.targets.add(view);
   }

   @Override
   public final void cancel() {
      // super runs first, then each child is cancelled; pause and resume follow the same order.
      super.cancel();
      int count = this.transitions.size();

      for (int i = 0; i < count; ++i) {
         ((PlayerState)this.transitions.get(i)).cancel();
      }

   }

   @Override
   public final void removeTarget(View view) {
      for (int i = 0; i < this.transitions.size(); ++i) {
         ((PlayerState)this.transitions.get(i)).removeTarget(view);
      }

      this.targets.remove(view);
   }

   @Override
   public final String toStringWithIndent(String indent) {
      // Each child is appended on its own line with two more spaces of indent, so with indent ""
      // children sit two spaces in and grandchildren four.
      String base = super.toStringWithIndent(indent);
      int i = 0;

      String text;
      StringBuilder builder;
      for (text = base; i < this.transitions.size(); text = builder.toString()) {
         builder = CommonUtils2.concatStrings(text, "\n");
         builder.append(((PlayerState)this.transitions.get(i)).toStringWithIndent(indent.concat("  ")));
         ++i;
      }

      return text;
   }

   /**
    * Sets this set as the child's parent and replays each setting already flagged in changeFlags;
    * e.g. after setEpicenterCallback, a child added later receives the same callback.
    */
   public final void addTransition(PlayerState transition) {
      this.transitions.add(transition);
      transition.parent = this;
      if ((this.changeFlags & 1) != 0) {
         transition.resetInterpolator();
      }

      if ((this.changeFlags & 2) != 0) {
         transition.resetPropagation();
      }

      if ((this.changeFlags & 4) != 0) {
         transition.setServiceDispatcher(this.serviceDispatcher);
      }

      if ((this.changeFlags & 8) != 0) {
         transition.setEpicenterCallback(this.epicenterCallback);
      }
   }
}
