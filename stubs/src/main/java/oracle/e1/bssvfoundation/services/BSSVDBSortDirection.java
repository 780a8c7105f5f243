// Stand-in for the business-service foundation (host that loads and publishes the services):
// sort direction of a select.
package oracle.e1.bssvfoundation.services;

public enum BSSVDBSortDirection { ASCENDING, DESCENDING }
