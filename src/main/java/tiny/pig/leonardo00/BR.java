package tiny.pig.leonardo00;

/**
 * Binding variable ids; InnerBrLookup of DataBinderMapperImpl maps each back to its name.
 */
public class BR {
  public static final int _all = 0;

  public static final int buttonHandler = 1;

  public static final int buttonText = 2;

  public static final int item = 3;
}
