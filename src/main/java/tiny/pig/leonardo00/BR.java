package tiny.pig.leonardo00;

/**
 * Binding variable ids; each value must match its name in InnerBrLookup of DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;

  public static final int buttonHandler = 1;

  public static final int buttonText = 2;

  public static final int item = 3;
}
