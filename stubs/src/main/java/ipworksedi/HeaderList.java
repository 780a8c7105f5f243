// Stand-in for the vendor AS2 component's header list (the vendor component can't be had).
package ipworksedi;

public class HeaderList extends java.util.ArrayList<Header>
{
}
