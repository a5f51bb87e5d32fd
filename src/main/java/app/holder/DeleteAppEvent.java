package app.holder;

/**
 * Posted when the user confirms deleting the selected items.
 */
public class DeleteAppEvent {
}
