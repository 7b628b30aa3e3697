package com.solvonex.client;

public
class StringAppender implements q<String>
{

   private final StringBuffer buffer;

   private final
   Object object;

   private volatile static ja defaultStyle = ja.this_;

   private final ja style;



   public static
   String objectToString( final Object object ) {
        return ya.float__8( object );
   }

   public static
   String objectToString( final Object object, final ja style ) {
        return ya.float__9( object, style );
   }

   public static
   String objectToString(
         final Object object,
         final ja style,
         final boolean outputTransients
   )
   {
      return
            ya.void__57( object, style, outputTransients, false, null );
   }

   public static
   <T>
   String toStringWithClass(
         final T object,
         final ja style,
         final boolean outputTransients,
         final Class<? super T> lowerBound
   )
   {
      return
            ya.void__57(
               object, style, outputTransients, false, lowerBound
            );
   }



   public
   StringAppender( final Object object )
   {
      this( object, null, null );
   }

   public
   StringAppender(
         final Object object,
            final ja style
   )
   {
      this( object, style, null );
   }

   public
   StringAppender(
         final Object object,
            ja style,
            StringBuffer buffer
   )
   {
      if( style == null )
         style = getDefaultStyle();
      if( buffer == null )
         buffer = new StringBuffer( 512 );

      this.buffer = buffer;
      this.style = style;
      this.object = object;
      style.float__19( buffer, object );
   }



   /**
    * Current {@link ja} to be used.
    * @return the style
    */
   public
   ja getStyle() {
      return style;
   }



   /**
    * Value used to build toString().
    *
    * @return the buffer for the entire toString operation
    */
   public
   StringBuffer getBuffer() {
      return buffer;
   }



   /**
    * Object to be inspected.
    * @return the object itself.
    */
   public
   Object getObject() {
      return object;
   }



   @Override
   public
   String void_()
   {
      return toString();
   }



   public
   StringAppender appendStart( final String fieldName )
   {
      if( fieldName != null )
         style.void__29( buffer, fieldName );

      return this;
   }

   public
   StringAppender appendEnd( final String fieldName )
   {
      if( fieldName != null )
         style.enum_( buffer, fieldName );

      return this;
   }



   /**
    * Append to the toString the identity of an <code>Object</code>.
    *
    * @param srcObject  the object whose identity is added
    * @return this
    */
   public StringAppender appendAsObjectToString(final Object srcObject)
   {
      qb.void__7( getBuffer(), srcObject );
      return this;
   }



   /**
    * Append to the toString an <code>Object</code> value.
    *
    * @param value  the value to add to the toString,
    *  not processed if null
    * @return this
    */
   public StringAppender append(final Object value)
   {
      style.void__8( buffer, null, value, null );
      return this;
   }

   /**
    * Append to the toString an <code>Object</code> value.
    *
    * @param fieldName the field name
    * @param value  the value to add to the toString,
    *  not processed if null
    * @return this
    */
   public StringAppender append(
      final String fieldName, final Object value
   )
   {
      style.void__8( buffer, fieldName, value, null );
      return this;
   }

   /**
    * Append to the toString an <code>Object</code>
    * value, printing the full detail of the <code>Object</code>.
    *
    * @param fieldName the field name
    * @param value  the value to add to the toString,
    *  not processed if null
    * @return this
    */
   public StringAppender append(
      final String fieldName,
         final Object value, final boolean fullDetail
   )
   {
      style.void__8(
         buffer, fieldName, value, fullDetail
      );
      return this;
   }



   /**
    * Append to the toString a <code>long</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append( final long value)
   {
      style.void__15( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString a <code>long</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final long value
   )
   {
      style.void__15( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString an <code>int</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final int value)
   {
      style.void__6( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>int</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final int value
   )
   {
      style.void__6( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>short</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final short value)
   {
      style.void__12( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>short</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final short value
   )
   {
      style.void__12( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>byte</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final byte value)
   {
      style.void__41( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>byte</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final byte value
   )
   {
      style.void__41( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>char</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final char value)
   {
      style.float__11( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>char</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final char value
   )
   {
      style.float__11( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>float</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final float value)
   {
      style.float__14( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>float</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final float value
   )
   {
      style.float__14( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>double</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final double value)
   {
      style.void__32( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>double</code> value.
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final double value
   )
   {
      style.void__32( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString an <code>boolean</code> value.
    *
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final boolean value)
   {
      style.void__23( buffer, null, value );
      return this;
   }

   /**
    * Append to the toString an <code>boolean</code> value.
    *
    * @param fieldName  the field name
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final boolean value
   )
   {
      style.void__23( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString an <code>Object</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final Object[] array)
   {
      style.void__36( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>Object</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final Object[] array
   )
   {
      style.void__36( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>Object</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName, final Object[] array,
         final boolean fullDetail
   )
   {
      style.void__36(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>long</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final long[] array)
   {
      style.void__4( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>long</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final long[] array
   )
   {
      style.void__4( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>long</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName, final long[] array,
         final boolean fullDetail
   )
   {
      style.void__4(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString an <code>int</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final int[] array)
   {
      style.void__10( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>int</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final int[] array
   )
   {
      style.void__10( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>int</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName,
         final int[] array, final boolean fullDetail
   )
   {
      style.void__10(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>short</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final short[] array)
   {
      style.void__30( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>short</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final short[] array
   )
   {
      style.void__30( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>short</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName, final short[] array,
         final boolean fullDetail
   )
   {
      style.void__30(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>byte</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final byte[] array)
   {
      style.void__21( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>byte</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final byte[] array
   )
   {
      style.void__21( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString an <code>byte</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName, final byte[] array,
         final boolean fullDetail
   )
   {
      style.void__21(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>char</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final char[] array)
   {
      style.void__9( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>char</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final char[] array
   )
   {
      style.void__9( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>char</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName, final char[] array,
         final boolean fullDetail
   )
   {
      style.void__9(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>double</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final double[] array)
   {
      style.void__5( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>double</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final double[] array
   )
   {
      style.void__5( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>double</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName,
         final double[] array, final boolean fullDetail
   )
   {
      style.void__5(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>float</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final float[] array)
   {
      style.void__16( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>float</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final float[] array
   )
   {
      style.void__16( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>float</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName,
         final float[] array, final boolean fullDetail
   )
   {
      style.void__16(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   /**
    * Append to the toString a <code>boolean</code>
    * array.
    *
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(final boolean[] array)
   {
      style.void__3( buffer, null, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>boolean</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @return this
    */
   public StringAppender append(
      final String fieldName, final boolean[] array
   )
   {
      style.void__3( buffer, fieldName, array, null );
      return this;
   }

   /**
    * Append to the toString a <code>boolean</code>
    * array.
    *
    * @param fieldName the field name
    * @param array  the array to add to the toString
    * @param fullDetail  <code>true</code> for detail, <code>false</code>
    *                    for summary info
    * @return this
    */
   public StringAppender append(
      final String fieldName,
         final boolean[] array, final boolean fullDetail
   )
   {
      style.void__3(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   @Override
   public
   String toString()
   {
      if( getObject() == null )
         getBuffer().append( getStyle().case__8() );
      else
         style.void__34( getBuffer(), getObject() );

      return getBuffer().toString();
   }



   public static
   ja getDefaultStyle()
   {
      return defaultStyle;
   }

   public static
   void setDefaultStyle( final ja defaultStyle )
   {
      if( defaultStyle == null )
         throw new IllegalArgumentException(
            "The style must not be null"
         );

      StringAppender.defaultStyle = defaultStyle;
   }
}
