/*
 * Combines the paths of child content items into one path, either by appending them all or by a
 * boolean path operation chosen from the options. absorbContent fills children by walking back
 * from this object through the content list and moving each earlier path item out of that list.
 * getPath rebuilds resultPath on each call, and for the boolean operations combine splits the
 * children into a head and a tail before calling Path.op. The three Path fields are reused, so a
 * path returned by getPath is overwritten by the next call.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathOperationBuilder implements PathContent, ContentGroup {
   public final Path headPath;
   public final ArrayList children;
   public final PathOptions options;
   public final Path resultPath;
   public final Path tailPath;

   public PathOperationBuilder(PathOptions options) {
      this.headPath = new Path();
      this.tailPath = new Path();
      this.resultPath = new Path();
      this.children = new ArrayList();
      this.options = options;
   }

   // Collects every child but the first into tailPath, the first into headPath, and combines them with op.
   public final void combine(Path.Op op) {
      Path tail = this.tailPath;
      tail.reset();
      Path head = this.headPath;
      head.reset();

      // Children are walked from the last down to index 1; for a shape group each of its paths is
      // transformed by the group's animated matrix, or by the group's own matrix reset to identity
      // when there is no animation.
      for(int index = this.children.size() - 1; index >= 1; --index) {
         PathContent content = (PathContent)this.children.get(index);
         if (content instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup)content;
            List paths = group.getPathList();

            for(int pathIndex = ((ArrayList)paths).size() - 1; pathIndex >= 0; --pathIndex) {
               Path path = ((PathContent)((ArrayList)paths).get(pathIndex)).getPath();
               AnimatableTransform transform = group.transformAnimation;
               Matrix matrix;
               if (transform != null) {
                  matrix = transform.getMatrix();
               } else {
                  matrix = group.matrix;
                  matrix.reset();
               }

               path.transform(matrix);
               tail.addPath(path);
            }
         } else {
            tail.addPath(content.getPath());
         }
      }

      // children.get(0) throws IndexOutOfBoundsException when there are no children.
      PathContent first = (PathContent)this.children.get(0);
      if (first instanceof ShapeGroup) {
         ShapeGroup firstGroup = (ShapeGroup)first;

         int i = 0;
         for(List firstPaths = firstGroup.getPathList(); i < ((ArrayList)firstPaths).size(); ++i) {
            Path path = ((PathContent)((ArrayList)firstPaths).get(i)).getPath();
            AnimatableTransform transform = firstGroup.transformAnimation;
            Matrix matrix;
            if (transform != null) {
               matrix = transform.getMatrix();
            } else {
               matrix = firstGroup.matrix;
               matrix.reset();
            }

            path.transform(matrix);
            head.addPath(path);
         }
      } else {
         // set replaces head with a plain child's path, while a group's paths are appended one by
         // one instead.
         head.set(first.getPath());
      }

      // Path.op stores head op tail in resultPath; for SUBTRACT getPath passes REVERSE_DIFFERENCE,
      // which keeps tail minus head, so children.get(0) is cut out of the union of the other
      // children.
      this.resultPath.op(head, tail, op);
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // Forwards the surrounding content lists to each child in order.
      for(int index = 0; index < this.children.size(); ++index) {
         ((PathContent)this.children.get(index)).setContents(contentsBefore, contentsAfter);
      }
   }

   @Override
   public final Path getPath() {
      this.resultPath.reset();
      PathOptions options = this.options;
      // With skip set the empty path is returned, since resultPath was reset just above.
      if (options.skip) {
         return this.resultPath;
      } else {
         switch(options.operation) {
         case MERGE:
            // MERGE appends every child's path with no boolean operation and never goes through
            // combine.
            for(int index = 0; index < this.children.size(); ++index) {
               this.resultPath.addPath(((PathContent)this.children.get(index)).getPath());
            }
            break;
         case ADD:
            this.combine(Path.Op.UNION);
            break;
         case SUBTRACT:
            this.combine(Path.Op.REVERSE_DIFFERENCE);
            break;
         case INTERSECT:
            this.combine(Path.Op.INTERSECT);
            break;
         case EXCLUDE_INTERSECTIONS:
            this.combine(Path.Op.XOR);
            break;
         // Any other operation leaves resultPath empty.
         default:
            break;
         }

         return this.resultPath;
      }
   }

   @Override
   public final void absorbContent(ListIterator iterator) {
      // Moves the iterator back past this object; it stops once previous() returns this, or at the
      // list start if this is not in the list.
      while(iterator.hasPrevious() && iterator.previous() != this) {
      }

      // Each earlier item that is path content is added and removed from the list; items arrive
      // nearest first, so children.get(0) is the path item just before this one.
      while(iterator.hasPrevious()) {
         Object content = iterator.previous();
         if (content instanceof PathContent) {
            this.children.add((PathContent)content);
            iterator.remove();
         }
      }
   }
}
