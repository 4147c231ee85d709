package com.gartelor.android_app.statistics;

/**
 * An exception indicating that an entity was not able to be retrieved from the database.
 */
public class NotInDatabaseException extends Exception
{
}
