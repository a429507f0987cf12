/*
 * Identifies a binding by a type plus a qualifier class, where NoQualifier.class stands for no
 * qualifier. Two keys are equal only when the other object is exactly a ClassKey and both classes
 * match, and hashCode mixes the same two fields so equal keys hash alike.
 */
package app.core;

public final class ClassKey {
   public final Class qualifier;
   public final Class type;

   public ClassKey(Class qualifier, Class type) {
      this.qualifier = qualifier;
      this.type = type;
   }

   public static ClassKey ofType(Class type) {
      return new ClassKey(NoQualifier.class, type);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && ClassKey.class == other.getClass()) {
         ClassKey key = (ClassKey)other;
         boolean typeEqual;
         if(this.type.equals(key.type)) {
            typeEqual = true;
         } else {
            typeEqual = false;
         }

         boolean qualifierEqual = true;
         if(!this.qualifier.equals(key.qualifier)) {
            qualifierEqual = false;
         }

         return typeEqual && qualifierEqual;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.qualifier.hashCode() + this.type.hashCode() * 31;
   }

   @Override
   public final String toString() {
      Class type = this.type;
      Class qualifier = this.qualifier;
      // An unqualified key prints only the type name; otherwise the qualifier comes first, so
      // qualifier a.Q with type b.T gives "@a.Q b.T".
      return qualifier == NoQualifier.class?type.getName():"@" + qualifier.getName() + " " + type.getName();
   }
}
