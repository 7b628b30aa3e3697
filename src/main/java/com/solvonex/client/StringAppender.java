package com.solvonex.client;

public
class StringAppender implements Builder<String>
{

   private final StringBuffer buffer;

   private final
   Object object;

   private volatile static ToStringStyle defaultStyle = ToStringStyle.DEFAULT_STYLE;

   private final ToStringStyle style;



   public static
   String objectToString( final Object object ) {
        return ReflectionStringAppender.reflectionToStringDefaultStyle( object );
   }

   public static
   String objectToString( final Object object, final ToStringStyle style ) {
        return ReflectionStringAppender.reflectionToStringInStyle( object, style );
   }

   public static
   String objectToString(
         final Object object,
         final ToStringStyle style,
         final boolean outputTransients
   )
   {
      return
            ReflectionStringAppender.reflectionToString( object, style, outputTransients, false, null );
   }

   public static
   <T>
   String toStringWithClass(
         final T object,
         final ToStringStyle style,
         final boolean outputTransients,
         final Class<? super T> reflectUpToClass
   )
   {
      return
            ReflectionStringAppender.reflectionToString(
               object, style, outputTransients, false, reflectUpToClass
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
            final ToStringStyle style
   )
   {
      this( object, style, null );
   }

   public
   StringAppender(
         final Object object,
            ToStringStyle style,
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
      style.appendStart( buffer, object );
   }



   /**
    * Current {@link ToStringStyle} to be used.
    * @return the style
    */
   public
   ToStringStyle getStyle() {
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
   String build()
   {
      return toString();
   }



   public
   StringAppender appendSuper( final String superToString )
   {
      if( superToString != null )
         style.appendSuper( buffer, superToString );

      return this;
   }

   public
   StringAppender appendToString( final String toStringText )
   {
      if( toStringText != null )
         style.appendToString( buffer, toStringText );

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
      ObjectHelpers.appendIdentityToString( getBuffer(), srcObject );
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
      style.appendField( buffer, null, value, null );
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
      style.appendField( buffer, fieldName, value, null );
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
      style.appendField(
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
      style.appendLongField( buffer, null, value );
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
      style.appendLongField( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString an <code>int</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final int value)
   {
      style.appendIntField( buffer, null, value );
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
      style.appendIntField( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>short</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final short value)
   {
      style.appendShortField( buffer, null, value );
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
      style.appendShortField( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>byte</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final byte value)
   {
      style.appendByteField( buffer, null, value );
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
      style.appendByteField( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>char</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final char value)
   {
      style.appendCharField( buffer, null, value );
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
      style.appendCharField( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>float</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final float value)
   {
      style.appendFloatField( buffer, null, value );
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
      style.appendFloatField( buffer, fieldName, value );
      return this;
   }



   /**
    * Append to the toString a <code>double</code> value.
    * @param value  the value to add to the toString
    * @return this
    */
   public StringAppender append(final double value)
   {
      style.appendDoubleField( buffer, null, value );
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
      style.appendDoubleField( buffer, fieldName, value );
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
      style.appendBooleanField( buffer, null, value );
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
      style.appendBooleanField( buffer, fieldName, value );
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
      style.appendObjectArrayField( buffer, null, array, null );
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
      style.appendObjectArrayField( buffer, fieldName, array, null );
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
      style.appendObjectArrayField(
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
      style.appendLongArrayField( buffer, null, array, null );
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
      style.appendLongArrayField( buffer, fieldName, array, null );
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
      style.appendLongArrayField(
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
      style.appendIntArrayField( buffer, null, array, null );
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
      style.appendIntArrayField( buffer, fieldName, array, null );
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
      style.appendIntArrayField(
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
      style.appendShortArrayField( buffer, null, array, null );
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
      style.appendShortArrayField( buffer, fieldName, array, null );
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
      style.appendShortArrayField(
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
      style.appendByteArrayField( buffer, null, array, null );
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
      style.appendByteArrayField( buffer, fieldName, array, null );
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
      style.appendByteArrayField(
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
      style.appendCharArrayField( buffer, null, array, null );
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
      style.appendCharArrayField( buffer, fieldName, array, null );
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
      style.appendCharArrayField(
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
      style.appendDoubleArrayField( buffer, null, array, null );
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
      style.appendDoubleArrayField( buffer, fieldName, array, null );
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
      style.appendDoubleArrayField(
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
      style.appendFloatArrayField( buffer, null, array, null );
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
      style.appendFloatArrayField( buffer, fieldName, array, null );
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
      style.appendFloatArrayField(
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
      style.appendBooleanArrayField( buffer, null, array, null );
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
      style.appendBooleanArrayField( buffer, fieldName, array, null );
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
      style.appendBooleanArrayField(
         buffer, fieldName, array, Boolean.valueOf( fullDetail )
      );
      return this;
   }



   @Override
   public
   String toString()
   {
      if( getObject() == null )
         getBuffer().append( getStyle().getNullText() );
      else
         style.appendEnd( getBuffer(), getObject() );

      return getBuffer().toString();
   }



   public static
   ToStringStyle getDefaultStyle()
   {
      return defaultStyle;
   }

   public static
   void setDefaultStyle( final ToStringStyle defaultStyle )
   {
      if( defaultStyle == null )
         throw new IllegalArgumentException(
            "The style must not be null"
         );

      StringAppender.defaultStyle = defaultStyle;
   }
}
